/*
 * An edit text whose input connection sends single-character backward deletes and DEL key-downs to
 * a registered listener. onCreateInputConnection wraps the framework connection in
 * ZanyInputConnection. That wrapper turns a one-before, zero-after deleteSurroundingText into a
 * DEL down/up pair. Its sendKeyEvent then hands each DEL key-down to delKeyEventListener instead
 * of the target, when a listener is set.
 */
package com.galmenix.android.sdk.uikit.widget.numberCode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class ImeDelBugFixedEditText extends AppCompatEditText {


    public ImeDelBugFixedEditText(Context context) {
        super(context);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImeDelBugFixedEditText(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Passing mutable as true lets the wrapper's target be replaced later; every keyboard call
        // on this connection goes through the overrides below.
        return new ZanyInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private OnDelKeyEventListener delKeyEventListener;

    public void setDelKeyEventListener(OnDelKeyEventListener delKeyEventListener) {
        this.delKeyEventListener = delKeyEventListener;
    }


    public class ZanyInputConnection extends InputConnectionWrapper {

        public ZanyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only a delete of exactly one character before the cursor is rerouted: (1, 0) becomes
            // DEL down then up, while (2, 0) or (1, 1) reach the target unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                        sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (delKeyEventListener != null) {
                    delKeyEventListener.onDeleteClick();
                    // Consuming the key-down here leaves the text itself unedited by this key; the
                    // matching key-up still goes to the target.
                    return true;
                }
            }
            return super.sendKeyEvent(event);
        }
    }

    public interface OnDelKeyEventListener {
        void onDeleteClick();
    }

}

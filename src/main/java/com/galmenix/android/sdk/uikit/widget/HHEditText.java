/*
 * Edit text that runs a listener when the keyboard's editor action equals the one given to
 * setKeyCallback.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class HHEditText extends AppCompatEditText {

    private int mImeAction;
    private OnImeOptions mOptionsListener;

    public HHEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addImeOptions();
    }

    private void addImeOptions() {
        setOnEditorActionListener((v, actionId, event) -> {
            // mImeAction is 0 until setKeyCallback runs. A match with a listener returns false so
            // the event is not consumed; a match with none returns true, consuming it.
            if (actionId == mImeAction) {
                if (mOptionsListener != null) {
                    mOptionsListener.onCallback();
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        });
    }

    public void setKeyCallback(int action, OnImeOptions listener) {
        mImeAction = action;
        mOptionsListener = listener;
    }

    public interface OnImeOptions {
        void onCallback();
    }
}

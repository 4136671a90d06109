package com.norvidor.zheb.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.galmenix.android.sdk.uikit.widget.HHClearEditText;

/**
 * Edit text with a clear icon on the right (see {@link HHClearEditText}); a tap on the icon
 * empties the text and then tells the {@link OnClearListener}.
 */
public class ClearableEditText extends HHClearEditText {

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener onClearListener;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnClearListener(OnClearListener listener) {
        this.onClearListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean clearTapped = event.getAction() == MotionEvent.ACTION_UP && isClearIconAt(event.getX());
        boolean handled = super.onTouchEvent(event);
        if (clearTapped && onClearListener != null) {
            onClearListener.onClear();
        }
        return handled;
    }

    private boolean isClearIconAt(float x) {
        Drawable right = getCompoundDrawables()[2];
        return right != null && x >= getWidth() - getCompoundPaddingRight() && x <= getWidth();
    }
}

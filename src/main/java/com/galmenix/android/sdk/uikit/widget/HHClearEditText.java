/*
 * Text field showing a clear icon at its right edge while it holds text and is enabled, and
 * emptying itself when a touch is released over that icon; setKeyCallback picks one editor action
 * that triggers a listener.
 */
package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.galmenix.android.sdk.R;

public class HHClearEditText extends AppCompatEditText {

    private int mImeAction;
    private OnImeOptions mOptionsListener;

    public HHClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addImeOptions();
    }

    private void addImeOptions() {
        setOnEditorActionListener((v, actionId, event) -> {
            // mImeAction stays 0 until setKeyCallback runs; with a listener the match is reported
            // but left unconsumed, without one it is consumed.
            if (actionId == mImeAction) {
                if (mOptionsListener != null) {
                    mOptionsListener.onCallback();
                    return false;
                } else {
                    return true;
                }
            }
            return false;
        });
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        showClear(!TextUtils.isEmpty(text));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Super still receives the event after the text is cleared.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearTouched(event.getX()))
            setText(null);
        return super.onTouchEvent(event);
    }

    private boolean isClearTouched(float x) {
        Drawable drawable = getCompoundDrawables()[2];
        // Compound right padding spans the drawable plus its padding; with width 300 and padding
        // 60, releases at x 240 to 300 clear the text.
        if (drawable != null && x >= getWidth() - getCompoundPaddingRight() && x <= getWidth())
            return true;
        return false;
    }

    private void showClear(boolean visible) {
        Drawable drawable = null;
        if (visible && isEnabled()) {
            drawable = getResources().getDrawable(R.drawable.hh_icon_edittext_clear);
            // setCompoundDrawables uses the drawable's own bounds, so they are set here; null for
            // the other sides drops any left, top or bottom drawable.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getMinimumHeight());
        }
        setCompoundDrawables(null, null, drawable, null);
    }

    public void setKeyCallback(int action, OnImeOptions listener) {
        mImeAction = action;
        mOptionsListener = listener;
    }

    public interface OnImeOptions {
        void onCallback();
    }
}

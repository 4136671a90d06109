/*
 * Stand-in for com.just.agentweb (NestedScrollAgentWebView): a WebView that takes part in nested
 * scrolling, so a scrolling parent (e.g. a collapsing toolbar) moves with the page.
 */
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollAgentWebView extends WebView implements NestedScrollingChild {

    private final NestedScrollingChildHelper mHelper = new NestedScrollingChildHelper(this);
    private final int[] mConsumed = new int[2];
    private final int[] mOffset = new int[2];
    private int mLastY;

    public NestedScrollAgentWebView(Context context) {
        this(context, null);
    }

    public NestedScrollAgentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent copy = MotionEvent.obtain(event);
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = mLastY - y;
                if (dispatchNestedPreScroll(0, dy, mConsumed, mOffset)) {
                    dy -= mConsumed[1];
                    copy.offsetLocation(0, -mOffset[1]);
                }
                mLastY = y - mOffset[1];
                int before = getScrollY();
                boolean handled = super.onTouchEvent(copy);
                int scrolled = getScrollY() - before;
                dispatchNestedScroll(0, scrolled, 0, dy - scrolled, mOffset);
                copy.recycle();
                return handled;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopNestedScroll();
                break;
            default:
                break;
        }
        boolean handled = super.onTouchEvent(copy);
        copy.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return mHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return mHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return mHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return mHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return mHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}

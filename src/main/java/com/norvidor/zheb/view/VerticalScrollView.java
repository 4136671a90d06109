/*
 * A ScrollView that releases a touch gesture to its children once the gesture has moved more
 * horizontally than vertically. It also forwards every scroll position change to an optional
 * listener.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {
    private float xDistance, yDistance, lastX, lastY;
    private ScrollViewListener scrollViewListener = null;

    public VerticalScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Both totals are reset on each down event, so every gesture is measured on its
                // own.
                xDistance = yDistance = 0f;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = ev.getX();
                final float curY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion still counts: moves of +10
                // then -10 in x add 20.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Returning false leaves the event with the child. A tie, or a larger vertical
                // total, falls through to normal ScrollView interception.
                if (xDistance > yDistance) {
                    return false;
                }
        }
		return super.onInterceptTouchEvent(ev);
	}

	public interface ScrollViewListener {

        void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);
    }

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
			// The view passes itself, so one listener can tell several scroll views apart.
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}
}

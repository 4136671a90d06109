package com.norvidor.zheb.matriximage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of zoomable pictures. {@link #mCurrentView} is the picture of the current page (set
 * by its adapter); while that picture is zoomed and can still pan in the swipe's direction the
 * pager leaves the gesture to it.
 */
public class GalleryViewPager extends ViewPager {

    /** Picture of the current page; null until a page became current. */
    public TouchImageView mCurrentView;

    private float lastX;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                lastX = ev.getX();
            }
            if (ev.getPointerCount() > 1) {
                return false;
            }
            if (mCurrentView != null && ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                float dx = ev.getX() - lastX;
                if (dx != 0 && mCurrentView.canScrollHorizontally(dx > 0 ? -1 : 1)) {
                    return false;
                }
            }
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // a pointer index that went stale during a pinch
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

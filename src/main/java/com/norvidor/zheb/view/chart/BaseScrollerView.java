/*
 * Base view for content that scrolls horizontally and zooms with a pinch, handling its own touches
 * as its own OnTouchListener. Each touch event goes to a velocity tracker and a scale detector.
 * While a pinch is active, drags are ignored. Otherwise finger moves scroll the view, a fast
 * release starts a Scroller fling that computeScroll replays frame by frame, and a tap with no
 * horizontal movement goes to onClick. All scrolling ends in the clamped scrollTo, so subclasses
 * set the range through getLeftLimit and getRightLimit and follow zoom through mScale and
 * notifyZoomChange.
 */
package com.norvidor.zheb.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.norvidor.zheb.utils.LOG;

/**
 * 加强版的ScrollerView，同时支持滑动和缩放
 *
 */
public abstract class BaseScrollerView extends View implements View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    private static final String TAG = "BaseScrollerView";

    /**
     * X of the previous touch event. A value of 0 means there is no previous point, so
     * doMoveAction skips the next move.
     */
    private float mLastX;

    private Scroller mScroller;
    
    private VelocityTrackerManager mVTrackerManager;

    /**
     * Releases at or below this speed, in pixels per second, start no fling.
     */
    private int mMinVelocity = 0;
    
    /**
     * Set when a horizontal move of more than 1px is seen after ACTION_DOWN; if it stays false,
     * ACTION_UP counts as a click.
     */
    private boolean mOnMove = false;
    
    private boolean SCALE_ENABLED = true;
    
    private ScaleGestureDetector mScaleDetector = null;
    
    /**
     * True between onScaleBegin and onScaleEnd; while set, onTouch consumes events without
     * scrolling.
     */
    private boolean mOnScale = false;
    
    protected float MIN_SCALE = 0.1f;
    
    protected float MAX_SCALE = 1.0f;
    
    /**
     * Current zoom, kept within [MIN_SCALE, MAX_SCALE] by doScaleAction.
     */
    protected float mScale = 1.0f;
    

    public BaseScrollerView(Context context) {
        super(context);
        init();
    }


	public BaseScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mScroller = new Scroller(getContext());
        mVTrackerManager = new VelocityTrackerManager();
        mMinVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
        mScaleDetector = new ScaleGestureDetector(getContext(), this);
        // Because onTouch returns true, View.onTouchEvent is reached only through the explicit
        // call at the top of onTouch.
        this.setOnTouchListener(this);
    }

    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }

    public void computeScroll() {
        // Each true computeScrollOffset moves the view through the clamped scrollTo, and a changed
        // scroll position schedules the next frame until the fling ends.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            LOG.d(TAG, "computeScroll true");
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
        } else {
            LOG.d(TAG, "computeScroll false");
        }
    }

    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        LOG.d(TAG, "computeScroll onScrollChanged " + l);
    }

    public void onClick(MotionEvent event) {

    }

    public boolean onScaleBegin(ScaleGestureDetector detector) {
        mOnScale = true;
        return true;
    }

    public void onScaleEnd(ScaleGestureDetector detector) {
        mOnScale = false;
    }

    public boolean isInScaleMode(){
        // With the defaults this is mScale < 0.5; subclasses use it to draw less detail when
        // zoomed out.
        return mScale < MAX_SCALE/2;
    }

    public boolean onScale(ScaleGestureDetector detector) {
        mOnScale = true;
        float scale = detector.getScaleFactor();

        if(scale > 1f)
        {
            // Damps the pinch to a fifth of its change: a factor of 1.5 becomes 1.1 and 0.5
            // becomes 0.9.
            scale = 1f + (scale-1f)/5f;
        } else {
            scale = 1f - (1f-scale)/5f;
        }
        float nowScale = scale * mScale;
        doScaleAction(nowScale,(int)detector.getFocusX(), (int)detector.getFocusY());
        // Returning true makes the detector measure from the previous callback, so each callback's
        // factor is per step rather than cumulative for the pinch.
        return true;
    }

    public boolean onTouch(View v, MotionEvent event) {
    	// Forwards to View's own touch handling, which would otherwise be skipped because this
    	// listener consumes the event.
    	super.onTouchEvent(event);

    	if(mVTrackerManager != null) {
            mVTrackerManager.trackerVelocity(event);
    	}
    	
    	if(SCALE_ENABLED && mScaleDetector != null) {
    		mScaleDetector.onTouchEvent(event);
    	}
        
        if(mOnScale) {
            // Zeroing the last X makes doMoveAction skip the first move after the pinch, so the
            // view does not jump by the distance the finger moved while scaling.
            this.mLastX = (int)0;
            return true;
        }
        
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                this.mOnMove = false;
                // A new touch stops any running fling so the finger takes over at the current
                // position.
                this.stopScroller();
                setLastPosition(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if(Math.abs(mLastX - event.getX()) > 1f)
                {
                    this.mOnMove = true;
                }
                // Both Y arguments are 10, so a drag never scrolls vertically and passes the lastY
                // check in doMoveAction.
                doMoveAction((int) mLastX, 10, (int) event.getX(), 10);
                setLastPosition(event);
                break;
            case MotionEvent.ACTION_UP:
                // Velocity is read before the tracker is cleared, because clearing discards the
                // collected samples.
                doFlingAction();
                if(mVTrackerManager != null) {
                    mVTrackerManager.clearVelocityTracker();
                }
                if(!this.mOnMove)
                {
                    this.onClick(event);
                }
                break;
        }
        return true;
    }

    public int getLeftLimit() {
        return 0;
    }

    /**
     * By default the scroll range runs from 0 to Integer.MAX_VALUE; subclasses override these to
     * bound scrollTo and fling.
     */
    public int getRightLimit() {
        return Integer.MAX_VALUE;
    }

    /**
     * Both vertical limits are 0, so scrollTo always pins scrollY to 0.
     */
    private int getTopLimit() {
        return 0;
    }

    private int getBottomLimit() {
        return 0;
    }


    /**
     * 缩放变化提示
     * @param zoom 缩放
     */
    public void notifyZoomChange(float zoom) {
    }


    /**
     * 拖动view的action
     *
     * @param lastX
     * @param lastY
     * @param currentX
     * @param currentY
     */
    private void doMoveAction(int lastX, int lastY, int currentX, int currentY) {
    	// If the finger moves from x 200 to x 170, the view scrolls by +30, which shows content
    	// further right.
    	if(0 == lastX || 0 == lastY) {
    		return;
    	}
        this.scrollBy(lastX - currentX, lastY - currentY);
    }

    /**
     * 放大/缩小的Action
     *
     * @param nowScale 新的缩放比
     * @param focusX 焦点x
     * @param focusY 焦点y
     */
    private void doScaleAction(float nowScale, int focusX, int focusY) {
        // Steps that fall outside the range are dropped, not clamped, so pinching further past a
        // limit does nothing.
        if(nowScale < this.MIN_SCALE || nowScale > this.MAX_SCALE)
            return;
        float oldScale = mScale;
        mScale = nowScale;
        notifyZoomChange(mScale);
        scrollToFocusXY(nowScale,oldScale,focusX,focusY);
    }

    private void scrollToFocusXY(float scale, float oldScale, int focusX, int focusY){
        // Keeps the focus roughly fixed. Example: scrollX 100, width 1000 and oldScale 1.0 give
        // offset 1100, and focusX 450 gives ratio 0.5. New scale 0.9 gives scroll 990, so the
        // change is -110, times the ratio -55, and the view scrolls 55px left.
        int offset = (int)(this.getScrollX() + oldScale * this.getWidth());
        float positionRatio = (this.getScrollX()+focusX)*1.0f/offset;

        int scroll = (int)((this.getScrollX() + this.getWidth()) * scale);
        offset = scroll - offset;
        offset *= positionRatio;

        this.scrollBy(offset,0);
    }

    /**
     * 快速移动的Action
     */
    private void doFlingAction() {
        if (mVTrackerManager == null || mScroller == null) {
            return;
        }
        
        mVTrackerManager.computeCurrentVelocity();

        float xVelocity = mVTrackerManager.getXVelocity();
        if (Math.abs(xVelocity) <= mMinVelocity) return;
        // Velocity is negated because the scroll offset moves opposite to the finger; the fling is
        // bounded by the horizontal limits only.
        mScroller.fling(getScrollX(), getScrollY(), (int) -xVelocity, 0, getLeftLimit(), getRightLimit(), 0, 0);
        // A redraw starts computeScroll stepping the fling.
        postInvalidate();
    }

    /**
     * 保存最后一次touch的position
     *
     * @param event
     */
    private void setLastPosition(MotionEvent event) {
        mLastX = event.getX();
    }

    /**
     * 停止scroller
     */
    private void stopScroller() {
        if (mScroller != null && !mScroller.isFinished()) {
            mScroller.abortAnimation();
        }
    }

    /**
     * 滚动到指定点
     *
     * @param dx
     * @param dy
     */
    public void scrollTo(int dx, int dy) {
        // scrollBy and each Scroller step both end here, so every position is clamped to the
        // limits.
        super.scrollTo(Math.min(Math.max(dx, getLeftLimit()), getRightLimit()), Math.min(Math.max(dy, getTopLimit()), getBottomLimit()));
    }

    /**
     * 平滑往左滚动滚动
     */
    public void smoothScroolToLeft() {
        // Animates 400px over 800 ms; scrollTo still clamps each step.
        mScroller.startScroll(this.getScrollX(),this.getScrollY(),-400,0,800);
        postInvalidate();
    }

    /**
     * 平滑往右移动
     */
    public void smoothScroolToRight() {
        mScroller.startScroll(this.getScrollX(),this.getScrollY(),400,0,800);
        postInvalidate();
    }


    /**
     * 记录手触摸事件的管理类
     *
     */
    public static class VelocityTrackerManager {
        /**
         * Each manager obtains one tracker and reuses it across gestures, clearing it on
         * ACTION_UP.
         */
        private VelocityTracker velocityTracker = VelocityTracker.obtain();

        public void clearVelocityTracker() {
            if (velocityTracker != null) {
                velocityTracker.clear();
            }
        }

        public void computeCurrentVelocity() {
            if (velocityTracker != null) {
                // Units of 1000 give velocities in pixels per second, the same unit as
                // mMinVelocity.
                velocityTracker.computeCurrentVelocity(1000);
            }
        }

        public float getXVelocity() {
            return velocityTracker != null ? velocityTracker.getXVelocity() : 0;
        }

        public float getYVelocity() {
            return velocityTracker != null ? velocityTracker.getYVelocity() : 0;
        }

        public void trackerVelocity(MotionEvent motionEvent) {
            if (velocityTracker != null) {
                velocityTracker.addMovement(motionEvent);
            }
        }
    }

}

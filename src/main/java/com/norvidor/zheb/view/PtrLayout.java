/*
 * Resizes its first child with vertical drags, between minHeight and topHeight, before touches
 * reach a list held by the second child, which must be a PullDownView. onInterceptTouchEvent
 * claims a move when an upward drag can still shrink the child, or when a downward drag can still
 * grow it and the list shows its first item. onTouchEvent then adds each move's vertical delta to
 * the child's height. The first child needs LinearLayout.LayoutParams, since params.height is read
 * and written directly.
 */
package com.norvidor.zheb.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;

/**
 * 下拉刷新控件：第一个子视图随拖动改变高度，第二个子视图为 PullDownView
 */

public class PtrLayout extends LinearLayout {

    private static final String TAG = "PtrLayout";

    float mLastX;
    float mLastY;
    float mInterceptX;
    float mInterceptY;
    int topHeight;
    int minHeight;

    private View childView;
    private PullDownView pullDownView;


    public PtrLayout(Context context) {
        super(context);
    }

    public PtrLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PtrLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    /**
     * True when there is nothing to scroll (a null or empty adapter). Also true when position 0 is
     * visible and its top is not above the list's top edge. A partly scrolled-off first row
     * returns false.
     */
    private boolean isFirstItemVisible(ListView lvIncomes){
        final Adapter adapter = lvIncomes.getAdapter();

        if(null == adapter || adapter.isEmpty()){
            return true;
        }

        if(lvIncomes.getFirstVisiblePosition() == 0){
            final int firstTop = lvIncomes.getChildCount() > 0 ? lvIncomes.getChildAt(0).getTop() : 0;
            return firstTop >= 0;
        }

        return false;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so the bounds are 500
        // and 300 scaled by ResolutionUtils.getScaleHeight(). A scale of 1.5 gives topHeight 750
        // and minHeight 450.
        topHeight = (int) (ResolutionUtils.getScaleHeight()
                * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 500, getResources().getDisplayMetrics()));
        minHeight = (int) (ResolutionUtils.getScaleHeight()
                * (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 300, getResources().getDisplayMetrics()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Children are fetched on every intercept call, and onTouchEvent relies on the childView
        // set here.
        childView = getChildAt(0);
        pullDownView = (PullDownView) getChildAt(1);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mInterceptX = event.getX();
                mInterceptY = event.getY();
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                // The reference point is reset at the end of each event not intercepted, so this
                // is the delta since the previous event.
                float disX = event.getX() - mInterceptX;
                float disY = event.getY() - mInterceptY;
                Log.i(TAG, "onInterceptTouchEvent: disX=" + disX + ",disY=" + disY);

                // 判断竖直移动距离是否大于水平移动的距离
                if (Math.abs(disY) > Math.abs(disX)) {
                    Log.i(TAG, "onInterceptTouchEvent: ");
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();

                    // Returning true skips the updates below, so mLastX and mLastY keep the
                    // previous event's position and onTouchEvent's first delta starts from there.
                    if (disY < 0) {
                        // 向上滑动且childView高度大于最小高度时拦截事件
                        if (params.height > minHeight) {
                            return true;
                        }
                    } else {
                        ListView listView = pullDownView.getListView();
                        Log.i(TAG, "onInterceptTouchEvent: firstVisiable=" + listView.getFirstVisiblePosition());
                        // 向下滑动、childView高度小于最大高度且列表已在顶部时拦截事件
                        if (params.height < topHeight && isFirstItemVisible(listView)) {
                            return true;
                        }
                    }
                }
                break;
            }
        }
        mInterceptX = event.getX();
        mInterceptY = event.getY();

        mLastX = event.getX();
        mLastY = event.getY();
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE: {
                float disX = event.getX() - mLastX;
                float disY = event.getY() - mLastY;

                // 判断竖直移动距离是否大于水平移动的距离
                if (Math.abs(disY) > Math.abs(disX)) {
                    Log.i(TAG, "onTouchEvent: disY=" + disY);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) childView.getLayoutParams();
                    if (disY < 0 && params.height > minHeight) {
                        // 如果往上滑，先缩小childView
                        params.height += disY;
                        if (params.height < minHeight) {
                            params.height = minHeight;
                        }
                        childView.setLayoutParams(params);
                        mLastX = event.getX();
                        mLastY = event.getY();
                        return true;
                    } else if (disY > 0 && params.height < topHeight) {
                        // 如果往下滑，先拉高childView
                        params.height += disY;
                        if (params.height > topHeight) {
                            params.height = topHeight;
                        }
                        childView.setLayoutParams(params);
                        mLastX = event.getX();
                        mLastY = event.getY();
                        return true;
                    }
                }
                // Moves that are mostly horizontal, or that the child can no longer absorb, fall
                // through to LinearLayout's handling.
                break;
            }
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return super.onTouchEvent(event);
    }
}

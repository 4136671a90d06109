package com.norvidor.base_ui.widgets.wheelview.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.norvidor.base_ui.widgets.wheelview.view.NewWheelView;

/**
 * Loop view gesture listener
 */
public final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {//手势监听实现类

    private final NewWheelView mNewWheelView;

    /**
     * Keeps the wheel that receives every fling.
     */
    public LoopViewGestureListener(NewWheelView newWheelView) {
        this.mNewWheelView = newWheelView;
    }

    /**
     * @param e1        MotionEvent
     * @param e2        MotionEvent
     * @param velocityX 水平速度
     * @param velocityY 垂直速度
     * @return boolean
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Only vertical velocity is used, and horizontal flings are ignored. Returning true marks
        // the fling as consumed.
        mNewWheelView.scrollBy(velocityY);//按垂直方向速度滚动
        return true;
    }
}

/*
 * Runs repeatedly on a timer to ease a NewWheelView's scroll by a given offset. Each tick moves a
 * tenth of the remaining offset, at least one pixel, and posts MSG_INVALIDATE. When one pixel or
 * less remains, or a non-looping wheel reaches its first or last item, it calls cancelFuture and
 * posts MSG_ITEM_SELECTED.
 */
package com.norvidor.base_ui.widgets.wheelview.timer;

import com.norvidor.base_ui.widgets.wheelview.view.NewWheelView;

import java.util.TimerTask;

/**
 * Smooth scroll timer task
 */
public final class SmoothScrollTimerTask extends TimerTask {

    private int realTotalOffset;//剩余需要滚动的偏移量
    private int realOffset;     //本次滚动的偏移量
    private int offset;       //初始偏移量
    private final NewWheelView mNewWheelView;

    public SmoothScrollTimerTask(NewWheelView newWheelView, int offset) {
        this.mNewWheelView = newWheelView;
        this.offset = offset;
        // Integer.MAX_VALUE marks the first run, when offset is copied in.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        // The cast truncates toward zero: a remaining 25 moves 2, and a remaining -25 moves -2.
        // When the remaining offset is between -9 and 9, this gives 0, which is bumped to ±1 so
        // the scroll still finishes.
        realOffset = (int) (realTotalOffset * 0.1F);

        if (realOffset == 0) {
            if (realTotalOffset < 0) {
                realOffset = -1;
            } else {
                realOffset = 1;
            }
        }

        if (Math.abs(realTotalOffset) <= 1) {
            mNewWheelView.cancelFuture();   //滑动停止，取消TimerTask
            mNewWheelView.getHandler().sendEmptyMessage(NewWheelView.MSG_ITEM_SELECTED); // 平滑滚动结束消息
        } else {
            mNewWheelView.setTotalScrollY(mNewWheelView.getTotalScrollY() + realOffset);

            // 处理非循环模式下首尾的滑动问题
            if (!mNewWheelView.isLoop()) {
                float itemHeight = mNewWheelView.getItemHeight();//子项的高度
                float top = (-mNewWheelView.getInitPosition()) * itemHeight;//顶部子项像素
                float bottom = (mNewWheelView.getItemsCount() - 1 - mNewWheelView.getInitPosition()) * itemHeight;//底部子项像素

                //当前位置已经越界，则归位并停止滚动
                if (mNewWheelView.getTotalScrollY() <= top || mNewWheelView.getTotalScrollY() >= bottom) {
                    // The step is undone so the wheel stays within the first and last item.
                    mNewWheelView.setTotalScrollY(mNewWheelView.getTotalScrollY() - realOffset);
                    mNewWheelView.cancelFuture();
                    mNewWheelView.getHandler().sendEmptyMessage(NewWheelView.MSG_ITEM_SELECTED);
                    return;
                }
            }
            mNewWheelView.getHandler().sendEmptyMessage(NewWheelView.MSG_INVALIDATE); // 重绘消息
            realTotalOffset -= realOffset;//扣除本次已滚动的偏移量
        }
    }
}

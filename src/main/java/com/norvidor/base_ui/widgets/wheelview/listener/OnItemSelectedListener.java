/*
 * Callback receiving the chosen index once scrolling stops.
 */
package com.norvidor.base_ui.widgets.wheelview.listener;

/**
 * 滑动停止选择后执行
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}

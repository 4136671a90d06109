package com.norvidor.zheb.view.wheel;

/**
 * Called by a {@link WheelView} when its current item changes.
 */
public interface OnWheelChangedListener {
    /**
     * @param wheel    the wheel whose item changed
     * @param oldValue the item index before the change
     * @param newValue the item index now current
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

package com.norvidor.base_ui.widgets.wheelview.interfaces;

/**
 * Items implementing this supply their own display text to the picker.
 */
public interface IPickerViewData {
    /**
     * Get picker view data
     *
     * @return String
     */
    String getPickerViewText();
}

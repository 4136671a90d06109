package com.galmenix.sdk.uikit.pickerview.view;

import android.app.DatePickerDialog;

/**
 * Stand-in for the SDK's time picker (vendor code not in the first commit): the date dialog a
 * TimePickerBuilder built.
 */
public class TimePickerView {
    private final DatePickerDialog mDialog;

    public TimePickerView(DatePickerDialog dialog) {
        mDialog = dialog;
    }

    public void show() {
        mDialog.show();
    }
}

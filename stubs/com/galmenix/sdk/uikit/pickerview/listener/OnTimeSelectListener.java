package com.galmenix.sdk.uikit.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Stand-in for the SDK's picker callback (vendor code not in the first commit): the picked date.
 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View view);
}

package com.galmenix.sdk.uikit.pickerview.builder;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.ViewGroup;

import com.galmenix.sdk.uikit.pickerview.listener.OnTimeSelectListener;
import com.galmenix.sdk.uikit.pickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * Stand-in for the SDK's time-picker builder (vendor code not in the first commit), on the
 * system's date dialog: it opens on the given date, limited to the range, and hands the picked
 * day (at midnight) to the listener. The SDK's callers pick year, month and day only, so the
 * column, label and divider settings have nothing to change in the system dialog.
 */
public class TimePickerBuilder {
    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private Calendar mDate;
    private Calendar mStart;
    private Calendar mEnd;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    public TimePickerBuilder setType(boolean[] type) {
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean center) {
        return this;
    }

    public TimePickerBuilder setDividerColor(int color) {
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar start, Calendar end) {
        mStart = start;
        mEnd = end;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        return this;
    }

    public TimePickerView build() {
        Calendar date = null != mDate ? mDate : Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(year, month, day);
            if (null != mListener) mListener.onTimeSelect(picked.getTime(), null);
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        if (null != mStart) dialog.getDatePicker().setMinDate(mStart.getTimeInMillis());
        if (null != mEnd) dialog.getDatePicker().setMaxDate(mEnd.getTimeInMillis());
        return new TimePickerView(dialog);
    }
}

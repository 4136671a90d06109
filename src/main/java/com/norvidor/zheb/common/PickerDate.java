/*
 * Shows date-picker dialogs and formats the picked dates as yyyy-MM-dd text. pickDate reads a date
 * from a TextView, opens MyDatePickerDialog at that date and writes the choice back into the same
 * TextView. showDateMonthDialog opens the dialog at day 1, hides the day column and hands the year
 * and month to a PickerDateListener. MyDatePickerDialog keeps its own copy of the picked values,
 * updated in onDateChanged, which can clamp future dates to today and retitle the dialog in
 * month-only mode. Months are 0-based throughout, as in Calendar, and getDateStr adds one when
 * formatting.
 */
package com.norvidor.zheb.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.R;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;

import java.util.Calendar;
import java.util.Date;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class PickerDate {

    /**
     * Calendar.MONTH is already 0-based, as getDateStr expects.
     */
    public static String getDateStr() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        return getDateStr(year, month, day);
    }

    public static void pickDate(TextView textView, Context context) {
        // Defaults to limiting the pick to today or earlier.
        pickDate(textView, true, context);
    }

    /**
     * monthOfYear is 0-based, as DatePicker reports it.
     */
    public interface PickerDateListener {
        void onDatePick(int year, int monthOfYear, int dayOfMonth);
    }

    public static Dialog showDateMonthDialog(Context context, int year, int month, final PickerDateListener listener) {
        // The initial day is fixed at 1 and no OnDateSetListener is passed; the result reaches the
        // caller only through the positive button below.
        MyDatePickerDialog pickerDialog = new MyDatePickerDialog(context,
                R.style.Theme_AppCompat_Light_Dialog,
                null,
                year, month, 1);
        // The earliest pickable date is the fixed lower bound parsed by TimeUtil.
        pickerDialog.getDatePicker().setMinDate(TimeUtil.stringToDate("1900-01-01").getTime());
        pickerDialog.setOnlyShowMonth(true);

        pickerDialog.setPickerDateListener(listener);

        pickerDialog.setButton(Dialog.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener is read back from the dialog at click time, so
                // setPickerDateListener can replace it after creation.
                MyDatePickerDialog myDialog = (MyDatePickerDialog) dialog;
                int year = myDialog.getYear();
                int month = myDialog.getMonth();
                int day = myDialog.getDay();
                if (myDialog.getPickerDateListener() != null) {
                    myDialog.getPickerDateListener().onDatePick(year, month, day);
                }
            }
        });

        pickerDialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // The title and the DatePicker lookup come after show(), once the dialog's content views
        // are installed.
        pickerDialog.show();

        pickerDialog.setTitle(year + "年" + (month + 1) + "月");

        // The picker is searched from the window's decor view down; if none is found, all columns
        // stay visible.
        DatePicker dp = findDatePicker((ViewGroup) pickerDialog.getWindow().getDecorView());
        if (dp != null) {
            hideDay(dp);
        }

        return pickerDialog;
    }

    public static void pickDate(final TextView textView, boolean show_date, Context context) {
        // Only day gets an initializer; year and month are assigned on every path through the try
        // and the catch.
        int year, month, day = 1;
        try {
            String strDate = textView.getText().toString();
            month = 0;

            // The fixed label text opens the picker at a default year, on the first day of the
            // first month.
            if (strDate.equals("未设置")) {
                year = 1991;

            } else {
                // Text is split on '-' into year, month and day; a missing part throws
                // ArrayIndexOutOfBoundsException and the catch falls back to today.
                year = ValueCast.stringToInt(strDate.split("-")[0]);
                month = ValueCast.stringToInt(strDate.split("-")[1]) - 1;
                day = ValueCast.stringToInt(strDate.split("-")[2]);
            }

        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();

            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        MyDatePickerDialog pickerDialog = new MyDatePickerDialog(context,
                R.style.Theme_AppCompat_Light_Dialog,
                null,
                year, month, day);

        pickerDialog.getDatePicker().setMinDate(TimeUtil.stringToDate("1900-01-01").getTime());

        // show_date true makes onDateChanged clamp any pick after today back to today.
        pickerDialog.setLimitMaxDate(show_date);

        // Here the positive slot carries the label that does nothing and the negative slot writes
        // the date, the reverse of showDateMonthDialog.
        pickerDialog.setButton(Dialog.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        pickerDialog.setButton(Dialog.BUTTON_NEGATIVE, "完成", new DialogInterface.OnClickListener() {

            @SuppressLint("NewApi")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyDatePickerDialog myDialog = (MyDatePickerDialog) dialog;
                int year = myDialog.getYear();
                int month = myDialog.getMonth();
                int day = myDialog.getDay();
                // Reads the dialog's stored values, so confirming without scrolling writes back
                // the opening date.
                String text = getDateStr(year, month, day);
                textView.setText(text);
            }
        });
        pickerDialog.show();
    }

    /**
     * True when date is now or later, compared to the millisecond; null gives false.
     */
    public static boolean compareDate(Date date) {
        boolean isCompare = false;

        if (date != null) {
            Date curDate = new Date();

            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();

            c1.setTime(date);
            c2.setTime(curDate);

            if (c1.compareTo(c2) >= 0) {
                isCompare = true;
            }
        }

        return isCompare;
    }

    /**
     * The month index starts at 0. The day of the month is set to 1 first, so today's day cannot
     * roll the date into the next month before the maximum is read.
     */
    public static int getMaxDate(int year, int month) {
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);

        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public static String getDateStr(int year, int month, int day) {
        // Pads month and day to two digits, so month 8 and day 7 append -09-07; the year is not
        // padded.
        String date = ValueCast.intToString(year);
        int tmp = month + 1;


        if (tmp < 10) {
            date += "-0" + tmp;
        } else {
            date += "-" + tmp;
        }

        if (day < 10) {
            date += "-0" + day;
        } else {
            date += "-" + day;
        }
        return date;
    }

    /**
     * The picked values are mirrored into fields because the button listeners read them from the
     * dialog, not from the DatePicker.
     */
    public static class MyDatePickerDialog extends DatePickerDialog {
        private int mYear;
        private int mMonth;
        private int mDay;
        private boolean mOnlyShowMonth = false;
        /**
         * Defaults to true, so dialogs built by showDateMonthDialog also clamp future dates.
         */
        private boolean mLimitMaxDate = true;

        private PickerDateListener mListener;

        public MyDatePickerDialog(Context context, int themeResId, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
            super(context, themeResId, listener, year, monthOfYear, dayOfMonth);
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        }

        public MyDatePickerDialog(Context context, OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth){
            super(context, listener, year, monthOfYear, dayOfMonth);
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
        }

        public int getYear() {
            return mYear;
        }

        public int getMonth() {
            return mMonth;
        }

        public int getDay() {
            return mDay;
        }


        public void setOnlyShowMonth(boolean onlyShowMonth) {
            this.mOnlyShowMonth = onlyShowMonth;
        }

        public void setLimitMaxDate(boolean is_show){
            mLimitMaxDate = is_show;
        }

        @SuppressLint("NewApi")
        @Override
        public void onDateChanged(DatePicker view, int year, int month, int day) {

            if (mLimitMaxDate){
                // a date after today is reset to today
                Calendar cal = Calendar.getInstance();
                cal.setTime(new Date());
                int curYear = cal.get(Calendar.YEAR);
                int curMonth = cal.get(Calendar.MONTH);
                int curDay = cal.get(Calendar.DAY_OF_MONTH);
                // Both dates go in with 1-based months to match the text TimeUtil parses; the
                // reset values are 0-based again for the picker.
                if (isExceedMaxDate(year, month+1, day, curYear, curMonth+1, curDay)) {
                    year = curYear;
                    month = curMonth;
                    day = curDay;
                }
            }

            // super receives the clamped values, not the ones the user scrolled to, and the fields
            // store the same values.
            super.onDateChanged(view, year, month, day);

            mYear = year;
            mMonth = month;
            mDay = day;

            //仅显示月份
            if (mOnlyShowMonth) {
                setTitle(year + "年" + (month + 1) + "月");
            }
        }

        /**
         * Builds both dates as unpadded year-month-day text for TimeUtil and compares their times,
         * so a pick equal to the maximum does not count as exceeding it.
         */
        private boolean isExceedMaxDate(int pickYear, int pickMonth, int pickDay, int maxYear, int maxMonth, int maxDay) {
            boolean isExceed = false;

            Date pickDate = TimeUtil.stringToDate(pickYear + "-" + pickMonth + "-" + pickDay);
            Date maxDate = TimeUtil.stringToDate(maxYear + "-" + maxMonth + "-" + maxDay);

            long lPickTime = pickDate.getTime();
            long lMaxTime = maxDate.getTime();

            if (lPickTime > lMaxTime) {
                isExceed = true;
            }

            return isExceed;
        }

        public void setPickerDateListener(PickerDateListener listener) {
            mListener = listener;
        }

        public PickerDateListener getPickerDateListener() {
            return mListener;
        }
    }

    /**
     * Depth-first search that returns the first DatePicker in child order, or null when the tree
     * has none.
     */
    private static DatePicker findDatePicker(ViewGroup group) {
        if (group != null) {
            for (int i = 0, j = group.getChildCount(); i < j; i++) {
                View child = group.getChildAt(i);
                if (child instanceof DatePicker) {
                    return (DatePicker) child;
                } else if (child instanceof ViewGroup) {
                    DatePicker result = findDatePicker((ViewGroup) child);
                    if (result != null)
                        return result;
                }
            }
        }
        return null;
    }

    private static void hideDay(DatePicker mDatePicker) {
        try {
            // Looks up the platform's own id named day; 0 means there is no such id, and a picker
            // with no view of that id keeps its day column.
            int dayId = Resources.getSystem().getIdentifier("day", "id", "android");
            if (dayId != 0) {
                View dayPicker = mDatePicker.findViewById(dayId);
                if (dayPicker != null) {
                    dayPicker.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

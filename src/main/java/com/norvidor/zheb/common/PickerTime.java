/*
 * Shows a 24-hour, light-themed time picker that will not accept a time later than the current
 * clock time, and formats the hour and minute as an "HH:mm" string. One entry point seeds the
 * dialog from a TextView's text and writes the result back into that view. The other starts at the
 * current time and reports the pick through the single static GetTimeListener, so
 * setGetTimeListener must be called before the user confirms. Both pass a null OnTimeSetListener
 * and read the final values from MyTimePickerDialog's getters instead.
 */
package com.norvidor.zheb.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;
import android.widget.TimePicker;

import com.norvidor.base_utils.utils.ValueCast;

import java.util.Calendar;

/**
 * 选择时间
 */

public class PickerTime  {
    /**
     * Static, so one listener serves every dialog opened by pickTime(Context); each set replaces
     * the previous one.
     */
    protected static GetTimeListener mGetTimeListener;//监听

    /**
     * 刷新view中时间
     * @param hour 小时
     * @param minute 分钟
     * @return 时间
     */
    public static String getTimeStr(int hour,int minute){
        String time ="" ;
        // Pads single digits with a leading zero: (9, 5) gives "09:05" and (14, 30) gives "14:30";
        // values are not range-checked.
        if (hour<10){
           time = "0"+hour;
        }else {
            time = ValueCast.intToString(hour);
        }

        if (minute<10){
            time = time+ ":0"+minute;
        }else {
            time +=":" +minute;
        }
        return time;
    }
    
    /**
     * 选择时间
     * @param view 更新时间的TextView
     * @param context 上下文
     */
    public static void pickTime(final TextView view, Context context){
        int h;
        int m;

        String time;
        try {
            // Expects text in "H:m" form; text without a colon makes split return one element, so
            // reading index 1 throws and the catch below takes over.
            time = view.getText().toString();

            h=ValueCast.stringToInt(time.split(":")[0]);
            m=ValueCast.stringToInt(time.split(":")[1]);

        }catch (Exception e){
            Calendar c = Calendar.getInstance();
            //解析失败时使用当前时间
            h = c.get(Calendar.HOUR_OF_DAY);
            m = c.get(Calendar.MINUTE);
        }
        // The callback is null; the button below reads the dialog's tracked hour and minute, which
        // onTimeChanged keeps at or before the current time.
        MyTimePickerDialog dialog = new MyTimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT ,null, h, m, true);
        dialog.setButton(Dialog.BUTTON_NEGATIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyTimePickerDialog mTimePickerDialog = (MyTimePickerDialog) dialog;
                int mHour = mTimePickerDialog.getHour();
                int mMinute = mTimePickerDialog.getMinute();
                String time = getTimeStr(mHour, mMinute);
                      // The view is updated only from the button labelled 完成, which sits in the
                      // negative slot here; the 取消 button in the positive slot closes without
                      // changes.
                      view.setText(time);

            }
        });
        dialog.setButton(Dialog.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }


    public interface GetTimeListener{
        void onGetTime(int hour,int minute);
    }

    public static void setGetTimeListener(GetTimeListener getTimeListener){
        mGetTimeListener=getTimeListener;
    }


    public static void pickTime(Context context){
        /* 取得当前时间 */
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        //弹出选择时间框
        MyTimePickerDialog dialog = new MyTimePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT ,null, hour, minute, true);
        dialog.setButton(Dialog.BUTTON_POSITIVE, "完成", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyTimePickerDialog mTimePickerDialog = (MyTimePickerDialog) dialog;
                int mHour = mTimePickerDialog.getHour();
                int mMinute = mTimePickerDialog.getMinute();
                // With no listener set, confirming just closes the dialog and the picked time is
                // dropped.
                if (mGetTimeListener!=null){
                    mGetTimeListener.onGetTime(mHour,mMinute);
                }


            }
        });
        dialog.setButton(Dialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    /**
     * Keeps its own copy of the last accepted hour and minute so the button handlers can read
     * them, and pulls any move past the current clock time back to now.
     */
    public  static class  MyTimePickerDialog extends TimePickerDialog{

        private int mHour;
        private int mMinute;
        public MyTimePickerDialog(Context context, OnTimeSetListener callBack,
                                  int hourOfDay, int minuteOfHour, boolean is24HourView) {
            super(context, callBack, hourOfDay, minuteOfHour, is24HourView);
            // Seeded with the initial values as given, so a starting time later than now is what
            // the getters return until the user moves the picker.
            this.mHour=hourOfDay;
            this.mMinute=minuteOfHour;
        }

        public MyTimePickerDialog(Context context, int themeResId, OnTimeSetListener listener,
                                  int hourOfDay, int minute, boolean is24HourView) {
            super(context, themeResId, listener, hourOfDay, minute, is24HourView);
            this.mHour=hourOfDay;
            this.mMinute=minute;
        }

        public int getHour(){
            return mHour;
        }
        public int getMinute() {
            return mMinute;
        }
        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
            super.onTimeChanged(view, hourOfDay, minute);
            Calendar cal = Calendar.getInstance();
            int cHour= cal.get(Calendar.HOUR_OF_DAY);
            int cMinute= cal.get(Calendar.MINUTE);
            // At 10:30, picking 11:00 or 10:45 calls updateTime(10, 30) and leaves mHour and
            // mMinute unchanged in this call; picking 10:30 or 09:59 is stored.
            if(hourOfDay>cHour ||(hourOfDay==cHour&&minute>cMinute) ){
                updateTime(cHour, cMinute);
            }else{
                mHour=hourOfDay;
                mMinute=minute;
            }
        }
    }


}

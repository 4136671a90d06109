/*
 * Shows a bottom dialog with five wheels (year, month, day, hour and minute) and reports the
 * chosen moment as a Date to an OnDateSelectedListener. initUI finds the wheels and buttons,
 * initManager fills them around today through initCurDate, and setCurrentDate later repositions
 * them from a "yyyy-MM-dd HH:mm" string in a TextView. The label arrays serve both as wheel
 * content and as the source the chosen values are parsed back from. Year and month listeners
 * rebuild the day adapter so it always matches that month's length.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

public class WheelDateTimeSelectedDialog extends YiBaoDialog {

    /**
     * Optional; while it is null, confirming only dismisses the dialog.
     */
    OnDateSelectedListener      mDateSelectedListener;

    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDate;
    private WheelView mWheelHour;
    private WheelView mWheelMinute;

    private Button mBtnCancel;
    private Button mBtnConfirm;

    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;
    private NumericWheelAdapter dateAdapter;
    private ArrayWheelAdapter<String> hourAdapter;
    private ArrayWheelAdapter<String> minuteAdapter;
    /**
     * Wheel labels with unit suffixes; a wheel index maps straight into its array, and values are
     * recovered by splitting off the suffix.
     */
    String[] years = new String[200];
    String[] months = new String[12];
    String[] hours = new String[24];
    String[] minutes = new String[60];

    /**
     * Base size 30 scaled by screen height and truncated, e.g. a scale of 1.5 gives 45.
     */
    private int getTextSize(){
        return (int) ((ResolutionUtils.getScaleHeight()) * 30);
    }

    public WheelDateTimeSelectedDialog(Context context) {
        super(context
                , R.layout.dialog_select_date_time
                , com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    /**
     * topMonth is 0-based, as from Calendar.MONTH, and date is 1-based; hour and minute come from
     * the current clock, not from the arguments.
     */
    public void initCurDate(int topYear,int topMonth,int date) {
        for ( int i = 0; i < 200; ++i ) {
            // Index i shows topYear - 100 + i, so for 2024 the list runs from 1924 at index 0 to
            // 2123 at index 199, and index 100 is topYear.
            years[i] = (topYear - (100 - i)) + "年";
        }

        yearAdapter = new ArrayWheelAdapter(mContext, years);
        mWheelYear.setVisibleItems(4);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100);
        yearAdapter.setTextSize(getTextSize());
        // Rebuilds the day wheel for the new year and the current month, so February follows leap
        // years.
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = Integer.parseInt(years[newValue].split("年")[0]);
                int month = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int monthMax = DateUtil.getMaxDate(year, month);
                dateAdapter = new NumericWheelAdapter(mContext, 1, monthMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                // Day index k shows day k+1, so an index at or past monthMax is clamped to the
                // last day, e.g. index 30 (31st) moving to a 28-day February becomes index 27.
                if (monthMax <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        for ( int i = 0; i < 12; ++i ) {
            months[i] = (i + 1) + "月";
        }

        monthAdapter = new ArrayWheelAdapter(mContext, months);
        mWheelMonth.setVisibleItems(4);
        mWheelMonth.setViewAdapter(monthAdapter);
        // months[0] is "1月", so the 0-based topMonth is already the right index.
        mWheelMonth.setCurrentItem(topMonth, false);
        monthAdapter.setTextSize(getTextSize());
        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = Integer.parseInt(years[mWheelYear.getCurrentItem()].split("年")[0]);
                int month = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int monthMax = DateUtil.getMaxDate(year, month);
                dateAdapter = new NumericWheelAdapter(mContext, 1, monthMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (monthMax <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // Adds 1 because getMaxDate receives a 1-based month here, matching the values the
        // listeners parse from the "月" labels.
        int maxDay = DateUtil.getMaxDate(topYear, topMonth + 1);
        dateAdapter = new NumericWheelAdapter(mContext, 1, maxDay, "%s日");
        dateAdapter.setTextSize(getTextSize());
        mWheelDate.setVisibleItems(4);
        mWheelDate.setViewAdapter(dateAdapter);
        // Converts the 1-based day into the day wheel's 0-based index.
        mWheelDate.setCurrentItem(date - 1);

        // The hour and minute defaults are found by comparing labels with the parts of this
        // formatted current time.
        String defaultHm = TimeUtil.getDateHm(new Date());
        String[] defaultHmArr = defaultHm.split(":");

        int defaultHInex = 0;
        for ( int i = 0; i < 24; ++i ) {
            // Hours below 10 are zero-padded so the labels can equal a padded clock hour; if no
            // label matches, the index stays 0.
            if(i < 10){
                hours[i] = "0" + i + "时";
            }else{
                hours[i] = i + "时";
            }
            if(hours[i].equals(defaultHmArr[0] + "时")){
                defaultHInex = i;
            }
        }

        hourAdapter = new ArrayWheelAdapter(mContext, hours);
        mWheelHour.setVisibleItems(4);
        mWheelHour.setViewAdapter(hourAdapter);
        mWheelHour.setCurrentItem(defaultHInex);
        hourAdapter.setTextSize(getTextSize());

        int defaultMinuteIndex = 0;
        for ( int i = 0; i < 60; ++i ) {
            if(i < 10){
                minutes[i] = "0" + i + "分";
            }else{
                minutes[i] = i + "分";
            }

            // Same match as for hours; with no match, minute 00 stays selected.
            if(minutes[i].equals(defaultHmArr[1] + "分")){
                defaultMinuteIndex = i;
            }
        }

        minuteAdapter = new ArrayWheelAdapter(mContext, minutes);
        mWheelMinute.setVisibleItems(4);
        mWheelMinute.setViewAdapter(minuteAdapter);
        mWheelMinute.setCurrentItem(defaultMinuteIndex);
        minuteAdapter.setTextSize(getTextSize());
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        // Calendar.MONTH is 0-based, which is what initCurDate expects for topMonth.
        Calendar c = Calendar.getInstance();
        initCurDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void initUI() {
        mBtnCancel = findViewById (R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        // initCurDate and setCurrentDate dereference these wheels, so neither may run before
        // initUI has set them.
        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
        mWheelDate = (WheelView) findViewById(R.id.wheel_date);
        mWheelHour = (WheelView) findViewById(R.id.wheel_hour);
        mWheelMinute = (WheelView) findViewById(R.id.wheel_minute);
        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
        mWheelDate.setDrawShadows(false);
        mWheelHour.setDrawShadows(false);
        mWheelMinute.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only the confirm button goes on to report a date.
        dismiss();
        if(mBtnConfirm == v){
            if(mDateSelectedListener != null) {
                String year = years[mWheelYear.getCurrentItem()].split("年")[0];
                String month = months[mWheelMonth.getCurrentItem()].split("月")[0];
                // Day index 0 is day 1.
                int date = mWheelDate.getCurrentItem() + 1;
                String hour = hours[mWheelHour.getCurrentItem()].split("时")[0];
                String minute = minutes[mWheelMinute.getCurrentItem()].split("分")[0];
                // Builds a string such as "2024-3-5 09:07"; month and day are not padded, while
                // hour and minute keep their padding from the labels.
                mDateSelectedListener.onDateSelected(TimeUtil.getDateYmdHm(year + "-" + month + "-" + date + " " + hour + ":" + minute));}
        }
    }

    public interface OnDateSelectedListener {
        /**
         * 点击事件
         */
        void onDateSelected(Date date);
    }

    /**
     * 设置默认日期
     */
    public void setCurrentDate(TextView textView){
        // Blank text leaves the wheels as they are.
        String dateText = textView.getText().toString().trim();
        if (TextUtils.isEmpty(dateText)) return;

        // The text must follow "yyyy-MM-dd HH:mm" to be parsed.
        Date date = TimeUtil.stringToDate(dateText, "yyyy-MM-dd HH:mm");
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int topYear = c.get(Calendar.YEAR);
        int topMonth = c.get(Calendar.MONTH);
        int topDay = c.get(Calendar.DAY_OF_MONTH);

        // Re-centres the year list on the parsed year, so index 100 again selects it.
        for ( int i = 0; i < 200; ++i ) {
            years[i] = (topYear - (100 - i)) + "年";
        }
        yearAdapter = new ArrayWheelAdapter(mContext, years);
        mWheelYear.setVisibleItems(4);
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100);
        yearAdapter.setTextSize(getTextSize());
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year = Integer.parseInt(years[newValue].split("年")[0]);
                int month = Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]);
                int monthMax = DateUtil.getMaxDate(year, month);
                dateAdapter = new NumericWheelAdapter(mContext, 1, monthMax, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (monthMax <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        // The month wheel keeps the adapter built by initCurDate; only its position changes.
        mWheelMonth.setCurrentItem(topMonth, false);
        mWheelDate.setCurrentItem(topDay - 1);

        String defaultHm = TimeUtil.getDateHm(date);
        String[] defaultHmArr = defaultHm.split(":");

        int defaultHInex = 0;
        for ( int i = 0; i < 24; ++i ) {
            // Matches against the hour labels filled in initCurDate, so that method must have run
            // first or the entries are null.
            if(hours[i].equals(defaultHmArr[0] + "时")){
                defaultHInex = i;
                break;
            }
        }
        mWheelHour.setCurrentItem(defaultHInex);

        int defaultMinuteIndex = 0;
        // Uses the minute labels from initCurDate in the same way.
        for ( int i = 0; i < 60; ++i ) {
            if(minutes[i].equals(defaultHmArr[1] + "分")){
                defaultMinuteIndex = i;
            }
        }
        mWheelMinute.setCurrentItem(defaultMinuteIndex);
    }

    /**
     * 设置监听
     */
    public void setDateSelectedListener(OnDateSelectedListener listener) {
        this.mDateSelectedListener = listener;
    }

    @Override
    public void show() {
        // Width and bottom placement are applied after super.show(), once the dialog is showing.
        super.show();
        setFullWidth();
        setGravityBottom();
    }
}

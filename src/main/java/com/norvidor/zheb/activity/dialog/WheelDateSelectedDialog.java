/*
 * Shows a bottom-anchored, full-width dialog with three wheels for year, month and day, and
 * reports the picked date to a listener when Confirm is pressed. initUI looks up the buttons and
 * wheels, then initCurDate (called from initManager with today's date) or setCurrentDate fills the
 * shared years and months label arrays and attaches adapters. Change listeners on the year and
 * month wheels rebuild the day wheel so it holds only as many days as the chosen month allows.
 * onClick parses the labels back into numbers and turns them into a Date.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.zheb.R;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;
import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import java.util.Calendar;
import java.util.Date;

public class WheelDateSelectedDialog extends YiBaoAutoSizeDialog {

    private Button mBtnCancel;
    private Button mBtnConfirm;
    private WheelView mWheelYear;
    private WheelView mWheelMonth;
    private WheelView mWheelDate;

    /**
     * Receives the chosen date on Confirm; while null, Confirm only closes the dialog.
     */
    OnDateSelectedListener mDateSelectedListener;

    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;
    private NumericWheelAdapter dateAdapter;

    public WheelDateSelectedDialog(Context context) {
        super(context, R.layout.dialog_slide_select_date,
                com.norvidor.base_ui.R.style.custom_bottom_dialog);

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
        mWheelDate = (WheelView) findViewById(R.id.wheel_date);
        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
        mWheelDate.setDrawShadows(false);
    }


    /**
     * 15 dp converted to pixels for the current screen, applied to all three wheel adapters.
     */
    private int getTextSize() {
        return CommAppUtils.dip2px(getContext(), 15);
    }

    @Override
    public void initManager() {
        // Calendar.MONTH is zero-based, so nowMonth is 0 for January and matches the months array
        // index directly.
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        int nowMonth = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        initCurDate(nowYear, nowMonth, day);
    }

    @Override
    public void show() {
        super.show();
        setFullWidth();
        setGravityBottom();
    }

    /**
     * Labels such as "2020年" and "1月"; the listeners and onClick split on these suffixes to get
     * numbers back, so label format and parsers must change together.
     */
    String[] years = new String[200];
    String[] months = new String[12];

    /**
     * Needs initUI to have assigned the wheel fields first; nowMonth is zero-based and day is
     * one-based.
     */
    public void initCurDate(int nowYear, int nowMonth, int day) {
        // 当前年前100年 ~ 后99年的所有年份
        for (int i = 0; i < 200; i++) {
            // Index 100 holds nowYear: with nowYear 2020, index 0 is 1920 and index 199 is 2119.
            int year = nowYear - (100 - i);
            years[i] = year + "年";
        }
        // 年
        yearAdapter = new ArrayWheelAdapter<String>(mContext, years);
        mWheelYear.setVisibleItems(4);// 设置显示行数
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100);// 初始化时显示的数据
        yearAdapter.setTextSize(getTextSize());

        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // months is only filled further down, but this runs later, when the wheel actually
                // changes, by which point all twelve labels exist.
                int year_num = Integer.parseInt(years[newValue].split("年")[0]);
                // Month label "2月" gives 2, so getMaxDate receives a one-based month.
                int maxDate = DateUtil.getMaxDate(year_num, Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]));
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                // Keeps the day index inside the new range: with the 31st selected (index 30) and
                // a new maximum of 28, 28 <= 30 holds and the wheel moves to index 27, the 28th.
                if (maxDate <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);

                }
            }
        });
        // 月
        for (int i = 0; i < 12; i++) {
            // i from 0 to 11 gives "1月" to "12月", so the index equals Calendar's zero-based month.
            months[i] = ((i + 1) + "月");
        }
        monthAdapter = new ArrayWheelAdapter<String>(mContext, months);
        mWheelMonth.setVisibleItems(4);// 设置显示行数
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCurrentItem(nowMonth, false);
        monthAdapter.setTextSize(getTextSize());

        mWheelMonth.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Same rebuild as the year listener, but the year comes from the year wheel's
                // current index.
                int year_num = Integer.parseInt(years[mWheelYear.getCurrentItem()].split("年")[0]);
                int maxDate = DateUtil.getMaxDate(year_num, Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]));
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (maxDate <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });
        // 日
        dateAdapter = new NumericWheelAdapter(mContext, 1, DateUtil.getMaxDate(nowYear, nowMonth + 1), "%s日");
        // The adapter built just above converts Calendar's zero-based nowMonth with nowMonth + 1,
        // matching how the listeners call getMaxDate.
        dateAdapter.setTextSize(getTextSize());
        mWheelDate.setVisibleItems(4);// 设置显示行数
        mWheelDate.setViewAdapter(dateAdapter);
        mWheelDate.setCurrentItem(day - 1);

    }

    /**
     * Reads a "yyyy-M-d" style text, e.g. "2001-3-9", recentres the year wheel on that year and
     * selects its month and day; relies on initCurDate having filled months and set the month and
     * day adapters.
     */
    public void setCurrentDate(TextView textView) {
        int nowYear = 1991;
        int nowMonth = 0;
        int day = 1;
        try {
            String date = textView.getText().toString();
            // The placeholder text "未设置" selects 1 January 1991 (month 0).
            if (date.equals("未设置")) {
                nowYear = 1991;
                nowMonth = 0;
                day = 1;
            } else {
                // Text with fewer than two dashes makes split(...)[1] or [2] throw, which the
                // catch turns into today's date.
                nowYear = ValueCast.stringToInt(date.split("-")[0]);
                nowMonth = ValueCast.stringToInt(date.split("-")[1]) - 1;
                day = ValueCast.stringToInt(date.split("-")[2]);

            }
        } catch (Exception e) {
            Calendar calendar = Calendar.getInstance();
            nowYear = calendar.get(Calendar.YEAR);
            nowMonth = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Rebuilds the year labels around the parsed year, so index 100 below is that year rather
        // than the current one.
        for (int i = 0; i < 200; i++) {
            int year = nowYear - (100 - i);
            years[i] = year + "年";
        }

        // 年
        yearAdapter = new ArrayWheelAdapter<String>(mContext, years);
        mWheelYear.setVisibleItems(4);// 设置显示行数
        mWheelYear.setViewAdapter(yearAdapter);
        mWheelYear.setCurrentItem(100);// 初始化时显示的数据
        yearAdapter.setTextSize(getTextSize());

        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int year_num = Integer.parseInt(years[newValue].split("年")[0]);
                int maxDate = DateUtil.getMaxDate(year_num, Integer.parseInt(months[mWheelMonth.getCurrentItem()].split("月")[0]));
                dateAdapter = new NumericWheelAdapter(mContext, 1, maxDate, "%s日");
                dateAdapter.setTextSize(getTextSize());
                mWheelDate.setViewAdapter(dateAdapter);
                if (maxDate <= mWheelDate.getCurrentItem()) {
                    mWheelDate.setCurrentItem(dateAdapter.getItemsCount() - 1);
                }
            }
        });

        mWheelMonth.setCurrentItem(nowMonth, false);
        // Converts the one-based day to a zero-based index, e.g. the 9th becomes index 8.
        mWheelDate.setCurrentItem(day - 1);

    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only Confirm goes on to report a date.
        dismiss();
        if (mBtnConfirm == v) {
            if (mDateSelectedListener != null) {
                String year = years[mWheelYear.getCurrentItem()].split("年")[0];
                String month = months[mWheelMonth.getCurrentItem()].split("月")[0];
                int date = mWheelDate.getCurrentItem() + 1;
                // With years centred on 2020, indexes 100, 1 and 4 give "2020-2-5", matching the
                // unpadded "yyyy-M-d" pattern passed with it.
                mDateSelectedListener.onDateSelected(TimeUtil.stringToDate(year + "-" + month + "-" + date, "yyyy-M-d"));
            }
        }

    }

    public interface OnDateSelectedListener {
        void onDateSelected(Date date);
    }

    /**
     * Replaces any earlier listener; passing null makes Confirm just dismiss.
     */
    public void setDateSelectedListener(OnDateSelectedListener listener) {
        mDateSelectedListener = listener;
    }

}

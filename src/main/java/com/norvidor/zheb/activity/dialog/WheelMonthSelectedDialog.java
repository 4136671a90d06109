/*
 * Shows a bottom dialog with year and month wheels and reports the chosen month as a Date to an
 * OnDateSelectedListener. initYear lists the 101 years ending at the current year, and initMonths
 * lists months up to a cap: the current month when the current year is selected, otherwise
 * December. A change on the year wheel reads the clock again and rebuilds the month list, so the
 * months always fit the selected year. setCurrentDate parses a TextView's date and positions both
 * wheels through initCurDate.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WheelMonthSelectedDialog extends YiBaoDialog {

    /**
     * Optional; while it is null, confirming only dismisses the dialog.
     */
    OnDateSelectedListener      mDateSelectedListener;

    private WheelView mWheelYear;
    private WheelView mWheelMonth;

    private Button mBtnCancel;
    private Button mBtnConfirm;

    private ArrayWheelAdapter<String> yearAdapter;
    private ArrayWheelAdapter<String> monthAdapter;

    ///限定起始时间
    List<String> years = new ArrayList();
    List<String> months = new ArrayList();

    private int getTextSize(){
        return (int) ((ResolutionUtils.getScaleHeight()) * 30);
    }

    public WheelMonthSelectedDialog(Context context) {
        super(context
                , R.layout.dialog_slide_select_month
                , com.norvidor.base_ui.R.style.custom_bottom_dialog);
    }

    /**
     * year and month give the current time and selectYear and selectMonth the selection, all with
     * 0-based months; the month list is rebuilt from scratch on each call.
     */
    private void initMonths(int year, int month, int selectYear, int selectMonth) {
        months.clear();
        int monthMax = 0;
        if (year == selectYear) {
            monthMax = month;
        } else {
            monthMax = 11;
        }
        int touchVlaue = 0;
        // The list is widened to reach selectMonth so that index stays valid, e.g. cap 4 with
        // selectMonth 7 gives eight entries, "1月" to "8月".
        if (selectMonth > monthMax) {
            touchVlaue = selectMonth;
        } else {
            touchVlaue = monthMax;
        }

        // touchVlaue is a 0-based index, so touchVlaue + 1 labels are added; with a cap of 4 (May)
        // that means "1月" to "5月".
        for (int i = 0; i < touchVlaue + 1; i++) {
            months.add((i + 1) + "月");
        }
        monthAdapter = new ArrayWheelAdapter(mContext, months.toArray());
        mWheelMonth.setVisibleItems(4);
        mWheelMonth.setViewAdapter(monthAdapter);
        mWheelMonth.setCurrentItem(selectMonth, false);
        monthAdapter.setTextSize(getTextSize());

    }

    /**
     * Lists the years from year - 100 up to year; selectYear must fall in that range for its index
     * to land in the list.
     */
    private void initYear(int year, int selectYear){

        int dateMin = year - 100;
        years.clear();
        for ( int i = 0; i < 100 + 1; ++i ) {
            years.add((dateMin + i) + "年");
        }

        yearAdapter = new ArrayWheelAdapter(mContext, years.toArray());
        mWheelYear.setVisibleItems(4);
        mWheelYear.setViewAdapter(yearAdapter);
        yearAdapter.setTextSize(getTextSize());
        // Index 100 is year itself, e.g. year 2024 with selectYear 2020 gives index 96, the label
        // "2020年".
        int currentItem = 100 - (year - selectYear);
        mWheelYear.setCurrentItem(currentItem);
        mWheelYear.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Reads the calendar on every change instead of using the year passed to initYear.
                String yearStr = years.get(newValue).split("年")[0];
                int year = Integer.parseInt(yearStr);
                Calendar c = Calendar.getInstance();
                int topYear = c.get(Calendar.YEAR);
                int topMonth = c.get(Calendar.MONTH);
                if(year == topYear){
                    int monthIndex = mWheelMonth.getCurrentItem();
                    // For the current year, the selected month is pulled back to the current month
                    // so it is not beyond the shortened list.
                    if (monthIndex > topMonth) {
                        monthIndex = topMonth;
                    }
                    initMonths(topYear, topMonth, year, monthIndex);
                }else {
                    int index = mWheelMonth.getCurrentItem();
                    initMonths(topYear, topMonth, year, index);
                }
            }
        });
    }

    /**
     * 设置默认日期
     * 当前的时间为 timeYear ，timeMonth
     * 设置时间为 selectYear、selectMonth
     */
    public void initCurDate(int timeYear,int timeMonth,int selectYear,int selectMonth) {

        // timeMonth and selectMonth are 0-based, as from Calendar.MONTH.
        initYear(timeYear,selectYear);
        initMonths(timeYear,timeMonth,selectYear,selectMonth);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        initCurDate(year,month, year,month);
    }

    @Override
    public void initUI() {
        mBtnCancel = findViewById (R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);

        mBtnCancel.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);

        mWheelYear = (WheelView) findViewById(R.id.wheel_year);
        mWheelMonth = (WheelView) findViewById(R.id.wheel_month);
        mWheelYear.setDrawShadows(false);
        mWheelMonth.setDrawShadows(false);
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the dialog; only the confirm button reports a date.
        dismiss();
        if(mBtnConfirm == v){
            if(mDateSelectedListener != null) {
                String year = years.get(mWheelYear.getCurrentItem()).split("年")[0];
                String month = months.get(mWheelMonth.getCurrentItem()).split("月")[0];
                // Builds a string such as "2024年5月" and passes it to TimeUtil.getDateYmdHm to get
                // the Date.
                String ymd = year + "年" + month + "月";
                mDateSelectedListener.onDateSelected(TimeUtil.getDateYmdHm(ymd));
            }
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
        // Any failure while parsing the text is printed, and the method returns without passing it
        // on.
        try {
            Calendar c = Calendar.getInstance();
            int topYear = c.get(Calendar.YEAR);
            int topMonth = c.get(Calendar.MONTH);

            String dateText = textView.getText().toString().trim();
            String dateYmd = TimeUtil.getDateYmd(TimeUtil.getDateYmdHm(dateText));
            String[] ymd = dateYmd.split("-");
            // Subtracts 1 to turn the parsed 1-based month into the 0-based month initCurDate
            // expects.
            initCurDate(topYear, topMonth, ValueCast.stringToInt(ymd[0]), ValueCast.stringToInt(ymd[1]) - 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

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

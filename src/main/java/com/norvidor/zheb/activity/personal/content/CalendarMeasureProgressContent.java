/*
 * Two helpers configure calendar progress panels for a single measurement type, and this panel
 * serves weight, blood pressure or uric acid. After initUI has looked up the views, init picks the
 * colour, title, history drawable and compare-layout style for the given type. It also wires the
 * history button to open HealthMonitorActivity for that type. The setters then forward progress
 * counts, first and last readings and the tip text to the child layouts.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.BaseViewContent;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.activity.provider.IFamilyExtraProvider;

public class CalendarMeasureProgressContent extends BaseViewContent {

    /**
     * Shows the first and last readings side by side; init styles it, and the setFirstValue and
     * setLastValue overloads fill it.
     */
    MeasureCompareLayout mMeasureCompareLayout;

    ProgressLayout mMeasureProgress;

    View mViewVertical;

    TextView mTvMonitionType;
    TextView mTvHistory;
    TextView mTvMonitionTip;

    int mMeasureType;
    public CalendarMeasureProgressContent(Context context, ViewGroup vg) {
        super(context, vg, R.layout.layout_calendar_measure_progress);
    }

    // 2 = weight, 0 = blood pressure, 5 = uric acid
    public void init(int measureType){
        // Call this only after initUI has assigned the view fields, because every branch writes to
        // them.
        mMeasureType = measureType;
        // Each branch applies one colour to the progress bar, divider, history text and tip, and
        // gives the compare layout that colour plus a circle and background drawable. A type other
        // than 2, 0 or 5 matches no branch, so the views keep their layout defaults and the
        // history button gets no listener.
        if(mMeasureType== 2){
            int color = ContextCompat.getColor(getContext(),com.norvidor.base_ui.R.color.monition_blue);
            mMeasureProgress.setFrontColor(color);
            mViewVertical.setBackgroundColor(color);
            mTvMonitionType.setText("体重监测");
            mTvHistory.setTextColor(color);
            mTvHistory.setBackgroundResource(R.drawable.calendar_historical_weight);
            mTvHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the hosting Context to implement IFamilyExtraProvider; any
                    // other Context throws ClassCastException on click. The trailing 2 is the same
                    // type this branch handles, so history opens on weight.
                    getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider) getContext()).getFamilyExtra(), 2));
                }
            });
            mTvMonitionTip.setTextColor(color);
            mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_blue_circle, R.drawable.cal_monitor_bg1);
        }else if(mMeasureType== 0){
            int color = ContextCompat.getColor(getContext(),com.norvidor.base_ui.R.color.monition_brown);
            mMeasureProgress.setFrontColor(color);
            mViewVertical.setBackgroundColor(color);
            mTvMonitionType.setText("血压监测");
            mTvHistory.setTextColor(color);
            mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_bloodpressure);
            mTvHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider) getContext()).getFamilyExtra(), 0));
                }
            });
            mTvMonitionTip.setTextColor(color);
            mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_brown_circle, R.drawable.cal_monitor_bg4);
        }else if(mMeasureType== 5){
            int color = ContextCompat.getColor(getContext(),com.norvidor.base_ui.R.color.monition_green);
            mMeasureProgress.setFrontColor(color);
            mViewVertical.setBackgroundColor(color);
            mTvMonitionType.setText("尿酸监测");
            mTvHistory.setTextColor(color);
            mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_uric);
            mTvHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider) getContext()).getFamilyExtra(), 5));
                }
            });
            mTvMonitionTip.setTextColor(color);
            mMeasureCompareLayout.setStyle(color, R.drawable.bg_monition_green_circle, R.drawable.cal_monitor_bg3);
        }
        // Runs for every type, unmatched ones included, and resets the progress to 0 finished out
        // of 10 days.
        setFinishedDay(0,10);
    }

    @Override
    public void initUI() {
        // The casts assume these ids resolve to ProgressLayout, MeasureCompareLayout and TextView
        // in the inflated layout; a mismatch throws ClassCastException here.
        mMeasureProgress = (ProgressLayout) findViewById(R.id.measure_progress);
        mMeasureCompareLayout =(MeasureCompareLayout)findViewById(R.id.measure_compare);
        mViewVertical = findViewById(R.id.view_vertical);
        mTvMonitionType = (TextView)findViewById(R.id.tv_monition_type);
        mTvHistory = (TextView)findViewById(R.id.tv_monition_history);
        mTvMonitionTip =(TextView)findViewById(R.id.tv_monition_tip);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void initState() {

    }

    /**
     * Passes both counts straight to ProgressLayout, for example 3 and 10 for three of ten days
     * done.
     */
    public void setFinishedDay(int finishedDay,int totalDay){
        mMeasureProgress.setFinishedDay(finishedDay,totalDay);
    }

    /**
     * Each overload pair lets callers leave out the date. All four only pass their strings through
     * to the compare layout.
     */
    public void setFirstValue(String value,String unit){
        mMeasureCompareLayout.setFirstValue(value,unit);
    }

    public void setFirstValue(String value,String date,String unit){
        mMeasureCompareLayout.setFirstValue(value,date,unit);
    }

    public void setLastValue(String value,String unit){
        mMeasureCompareLayout.setLastValue(value,unit);
    }

    public void setLastValue(String value,String date,String unit){
        mMeasureCompareLayout.setLastValue(value,date,unit);
    }

    public void setMonitionTip(String tip){
        mTvMonitionTip.setText(tip);
    }

    /**
     * Toggles the reading data in the compare layout and leaves the styling applied by init
     * untouched.
     */
    public void showValueView(boolean show){
        mMeasureCompareLayout.showData(show);
    }
}

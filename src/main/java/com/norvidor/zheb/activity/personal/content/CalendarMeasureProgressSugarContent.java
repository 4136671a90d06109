/*
 * Builds the blood-sugar calendar panel, which holds two compare layouts, one for fasting readings
 * and one for after-meal readings. Unlike the single-type panel, its styling is fixed and applied
 * in initUI. initUI sets the yellow colour, the title and the history button, which opens
 * HealthMonitorActivity with type 1. Separate setters and show methods then fill or hide each
 * compare layout independently, while one progress bar tracks finished days.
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

public class CalendarMeasureProgressSugarContent extends BaseViewContent {

    /**
     * The two panels share one style and receive different readings through the setters below.
     */
    MeasureCompareLayout mFastingLayout;
    MeasureCompareLayout mAfterMealLayout;

    ProgressLayout mMeasureProgress;

    View mViewVertical;

    TextView mTvMonitionType;
    TextView mTvHistory;
    TextView mTvMonitionTip;
    public CalendarMeasureProgressSugarContent(Context context, ViewGroup vg) {
        super(context, vg, R.layout.layout_calendar_measure_prgress_sugar);
    }

    @Override
    public void initUI() {
        mMeasureProgress = (ProgressLayout) findViewById(R.id.measure_progress);
        mFastingLayout =(MeasureCompareLayout)findViewById(R.id.measure_compare_fasting);
        mAfterMealLayout =(MeasureCompareLayout)findViewById(R.id.measure_compare_after_meal);
        mViewVertical = findViewById(R.id.view_vertical);
        mTvMonitionType = (TextView)findViewById(R.id.tv_monition_type);
        mTvHistory = (TextView)findViewById(R.id.tv_monition_history);
        mTvMonitionTip =(TextView)findViewById(R.id.tv_monition_tip);

        // The colour is set here instead of in a separate init call, so this panel is always
        // yellow and always leads to blood-sugar history.
        int color = ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.monition_yellow);
        mMeasureProgress.setFrontColor(color);
        mViewVertical.setBackgroundColor(color);
        mTvMonitionType.setText("血糖监测");
        mTvHistory.setTextColor(color);
        mTvHistory.setBackgroundResource(R.drawable.cal_historical_record_sugar);
        // As in the other calendar panel, the click casts the Context to IFamilyExtraProvider, so
        // the host must implement it or the click throws.
        mTvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1 = blood sugar
                getContext().startActivity(HealthMonitorActivity.getLauncherIntent(getContext(), ((IFamilyExtraProvider) getContext()).getFamilyExtra(), 1));
            }
        });
        mTvMonitionTip.setTextColor(color);
        // Both panels get the same colour, circle and background drawable, so only the data given
        // later tells them apart.
        mFastingLayout.setStyle(color, R.drawable.bg_monition_yellow_circle, R.drawable.cal_monitor_bg2);
        mAfterMealLayout.setStyle(color, R.drawable.bg_monition_yellow_circle, R.drawable.cal_monitor_bg2);

        // Starts the progress at 0 of 10 days until the caller reports real counts.
        setFinishedDay(0,10);
    }

    /**
     * The four setters route first and last readings to the matching time-point panel. Each takes
     * value, date and unit strings as given.
     */
    public void setFastingFisrt(String value,String date,String unit){
        mFastingLayout.setFirstValue(value,date,unit);
    }

    public void setFastingLast(String value,String date,String unit){
        mFastingLayout.setLastValue(value,date,unit);
    }

    public void setAfterMealFisrt(String value,String date,String unit){
        mAfterMealLayout.setFirstValue(value,date,unit);
    }
    public void setAfterMealLast(String value,String date,String unit){
        mAfterMealLayout.setLastValue(value,date,unit);
    }


    public void setFinishedDay(int finishedDay,int totalDay){
        mMeasureProgress.setFinishedDay(finishedDay,totalDay);
    }

    public void setMonitionTip(String tip){
        mTvMonitionTip.setText(tip);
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
     * The two show methods act on separate panels, so one time point can be hidden while the other
     * shows readings.
     */
    public void showFastingValue(boolean show){
        mFastingLayout.showData(show);
    }
    public void showAfterMealVlaue(boolean show){
        mAfterMealLayout.showData(show);
    }
}

/*
 * Compound view that compares a first and a last measurement. It switches between a panel holding
 * both values and a placeholder panel that marks the current month as not measured. Construction
 * inflates both panels, finds their views and starts on the placeholder. setFirstValue and
 * setLastValue each fill one end and switch to the data panel, while setStyle colours both panels
 * and showData lets callers switch back and forth.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.R;

import java.util.Date;

public class MeasureCompareLayout extends LinearLayout {
    private TextView mTvStartDate, mTvMeasureStart, mTvMeasureStartUnit, mTvEndDate, mTvMeasureEnd, mTvMeasureEndUnit, mTvNoValue, mTvDate;
    private View mViewCircleTop, mViewCircle, mViewMeasureStart, mViewMeasureEnd;
    private RelativeLayout mLayoutNoData, mLayoutHasData;

    public MeasureCompareLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MeasureCompareLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MeasureCompareLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Each panel is inflated without attaching, scaled by ResolutionUtils and then added, so both
     * are children, in this order, before initView searches them by id.
     */
    private void init(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_measure_compare, this, false);
        ResolutionUtils.scale(view);
        addView(view);

        View view1 = LayoutInflater.from(context).inflate(R.layout.layout_measure_compare_data, this, false);
        ResolutionUtils.scale(view1);
        addView(view1);

        // initView must follow both addView calls, because findViewById only searches views
        // already added.
        initView();
        // A new view starts on the placeholder panel until a value is set.
        showData(false);
    }

    private void initView() {
        mLayoutHasData = findViewById(R.id.layout_has_data);

        mTvEndDate = findViewById(R.id.tv_end_date);
        mViewCircleTop = findViewById(R.id.view_circle_top);
        mTvMeasureEnd = findViewById(R.id.tv_measure_end);
        mViewMeasureEnd = findViewById(R.id.layout_measure_end);
        mTvMeasureEndUnit = findViewById(R.id.tv_measure_end_unit);
        mTvStartDate = findViewById(R.id.tv_start_date);
        mTvMeasureStart = findViewById(R.id.tv_measure_start);
        mTvMeasureStartUnit = findViewById(R.id.tv_measure_start_unit);
        mViewMeasureStart = findViewById(R.id.layout_measure_start);

        mLayoutNoData = findViewById(R.id.layout_no_data);
        mTvDate = findViewById(R.id.tv_date);
        mViewCircle = findViewById(R.id.view_circle);
        mTvNoValue = findViewById(R.id.tv_no_value);
    }

    /**
     * 传第一次的测量数据
     *
     * @param data     日期
     * @param startVal 值
     */
    public void setFirstValue(String data, String startVal) {
        // Passes a null unit, so the unit text is hidden, as in the three-argument form.
        setFirstValue(data, startVal, null);
    }

    /**
     * 传末次的测量数据
     *
     * @param data   日期
     * @param endVal 值
     */
    public void setLastValue(String data, String endVal) {
        setLastValue(data, endVal, null);
    }

    /**
     * textColor is a colour value, while circle and measure are drawable resource ids; the start
     * date always uses the shared gray and ignores textColor.
     */
    public void setStyle(int textColor, int circle, int measure) {
        mTvStartDate.setTextColor(ContextCompat.getColor(getContext(), com.norvidor.base_ui.R.color.text_gray));
        mViewCircleTop.setBackgroundResource(circle);
        mViewMeasureEnd.setBackgroundResource(measure);

        mTvEndDate.setTextColor(textColor);
        mViewCircle.setBackgroundResource(circle);
        mTvNoValue.setBackgroundResource(measure);
        mTvNoValue.setText("未测量");
        // The placeholder date is the year and month at the time of the call, with the month not
        // zero-padded; it is not refreshed afterwards.
        mTvDate.setText(TimeUtil.getDateYmdHms(new Date(), "yyyy.M"));
        mTvDate.setTextColor(textColor);
    }

    /**
     * 是否显示数据
     *
     * @param isShowData
     */
    public void showData(boolean isShowData) {
        if (isShowData) {
            mLayoutNoData.setVisibility(GONE);
            mLayoutHasData.setVisibility(VISIBLE);
        } else {
            mLayoutNoData.setVisibility(VISIBLE);
            mLayoutHasData.setVisibility(GONE);
        }
    }

    /**
     * 传第一次的测量数据
     *
     * @param data     日期
     * @param startVal 值
     */
    public void setFirstValue(String data, String startVal, String unit) {
        mTvStartDate.setText(data);
        mTvMeasureStart.setText(startVal);
        // A null or empty unit clears the unit view and collapses it so it takes no space.
        if (TextUtils.isEmpty(unit)) {
            mTvMeasureStartUnit.setText("");
            mTvMeasureStartUnit.setVisibility(GONE);
        } else {
            mTvMeasureStartUnit.setText(unit);
            mTvMeasureStartUnit.setVisibility(VISIBLE);
        }
        // Setting either end switches to the data panel even if the other end has not been set.
        showData(true);
    }

    /**
     * 传末次的测量数据
     *
     * @param data   日期
     * @param endVal 值
     */
    public void setLastValue(String data, String endVal, String unit) {
        mTvEndDate.setText(data);
        mTvMeasureEnd.setText(endVal);
        if (TextUtils.isEmpty(unit)) {
            mTvMeasureEndUnit.setText("");
            mTvMeasureEndUnit.setVisibility(GONE);
        } else {
            mTvMeasureEndUnit.setText(unit);
            mTvMeasureEndUnit.setVisibility(VISIBLE);
        }
        showData(true);
    }
}

/*
 * Shows progress toward a target number of days, using a ProgressView and a caption that states
 * the target. setFinishedDay pushes the maximum, the current value and the label into the
 * ProgressView and redraws it. setFrontColor forwards a colour to it.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norvidor.zheb.R;
import com.norvidor.zheb.view.ProgressView;

public final class ProgressLayout extends RelativeLayout {
    ProgressView mProgressView;
    TextView     mTvFinishedTargeDay;
    int mFrontColor;

    public ProgressLayout(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_measure_progress, this, true);
        mProgressView = findViewById(R.id.progress);
        mTvFinishedTargeDay = findViewById(R.id.tv_finished_target_day);
    }

    /**
     * A planDay of zero or less falls back to finishedDay. Example: finished 5 with plan 0 gives a
     * maximum of 5, so progress shows as full and the caption reads a target of 5 days.
     */
    public void setFinishedDay(int finishedDay, int planDay) {
        if (planDay <= 0) {
            planDay = finishedDay;
        }
        String strPlanDay = String.valueOf(planDay);

        mTvFinishedTargeDay.setText("目标" + strPlanDay + "天");
        mProgressView.setMaxValue(planDay);
        mProgressView.setCurValue(finishedDay);
        mProgressView.setText(String.valueOf(finishedDay));
        // The redraw is requested once, after all the values are set.
        mProgressView.invalidate();
    }

    public void setFrontColor(int frontColor) {
        // mFrontColor is only stored here; the ProgressView holds the colour that is actually
        // used.
        this.mFrontColor = frontColor;
        mProgressView.setFrontColor(frontColor);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}

/*
 * Shows the location error report screen; tapping its underlined feedback text records a click
 * event and opens the feedback function.
 */
package com.norvidor.zheb.activity.ecard;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.utils.ActivityUtils;

public class ReportLocationActivity extends BaseAutoSizeActivity {

    private TextView mTvFeedback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_report);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("定位报错");
        setTitleBarVisible(true);
        // setPaintFlags replaces every existing paint flag of the text with the underline flag
        // alone.
        mTvFeedback.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    public void initUI() {
        mTvFeedback = findViewById(R.id.tv_feedback);
        mTvFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The feedback text is the only view given this listener; clicks on other views do
        // nothing.
        if (v == mTvFeedback) {
            // 意见反馈
            MbClickUtils.onClickEvent(this, this.getClass(), "附近网点_意见反馈");
            // The feedback screen is opened by its function name through ActivityUtils, after the
            // click is logged.
            ActivityUtils.goToActivity(ZhebFunctionKeyValue.YJFK.getFunctionName(), this);
        }
    }
}

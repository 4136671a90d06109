/*
 * Non-focusable popup window that shows a health reading message. When tapped, it asks the hosting
 * HealthChartActivity to query data for the stored date. setHealthData and setFamilyExtra must
 * both supply non-null values first, and setClickEnabled can turn the tap off. Blood pressure,
 * blood sugar and weight readings each trigger their own query, and blood sugar also passes its
 * time point. A handled tap then dismisses the window, even for sports data, which queries
 * nothing.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.protocal.model.Sports;
import com.norvidor.protocal.model.Weight;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.HealthChartActivity;
import com.norvidor.zheb.activity.base.YiBaoWindow;
import com.norvidor.zheb.activity.personal.HealthSingleItemActivity;
import com.norvidor.zheb.data.HealthDataHelper;

public class HealthAlertWindow extends YiBaoWindow implements View.OnClickListener {

    private TextView mTextData;
    /**
     * Reading held as a plain Object; its runtime type picks the query in onClick. A type outside
     * the four checked ones still dismisses without a query.
     */
    private Object mHealthData;
    private String mHealthDate;
    private FamilyExtra mFamilyExtra;
    /**
     * Defaults to true, so taps act until setClickEnabled(false) is called.
     */
    private boolean mWindowClicked = true;

    public HealthAlertWindow(Context context) {
        super(context, getLayoutId(context));
    }

    private static int getLayoutId(Context context) {
        return R.layout.window_health_alert;
    }

    @Override
    public void initState() {
        // Not focusable, so the window does not take input focus from the activity beneath it.
        setFocusable(false);
    }

    @Override
    public void initUI() {
        ResolutionUtils.scale(findViewById(R.id.health_alert_root));
        this.mTextData = (TextView) findViewById(R.id.text_health_data);
        this.mTextData.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onClick(View v) {
        if (v == this.mTextData && this.mWindowClicked) {
            Object healthData = this.mHealthData;
            if (healthData != null && this.mFamilyExtra != null) {
                // Each branch casts getContext to HealthChartActivity, so any other host context
                // throws ClassCastException.
                if (healthData instanceof BloodPressure) {
                    ((HealthChartActivity) getContext()).queryBloodPressureDataByDate(this.mHealthDate);
                } else if (healthData instanceof BloodSugar) {
                    BloodSugar bloodSugar = (BloodSugar) healthData;
                    ((HealthChartActivity) getContext()).queryBloodSugarDataByDate(this.mHealthDate, bloodSugar.getTime_point());
                } else if (healthData instanceof Weight) {
                    ((HealthChartActivity) getContext()).queryWeightDataByDate(this.mHealthDate);
                } else if (healthData instanceof Sports) {
                    // sports data has no chart query
                }
                dismiss();
            }
        }
    }

    private void showHealthSingleItemActivity(int type, FamilyExtra family) {
        HealthDataHelper.getInstance().setSelectHealthData(this.mHealthData);
        Intent intent = new Intent(getContext(), HealthSingleItemActivity.class);
        intent.putExtra("show_type", type);
        intent.putExtra("family", family);
        getContext().startActivity(intent);
    }

    /**
     * Writes straight to mTextData, so initUI must have run first.
     */
    public void setMessage(String message) {
        this.mTextData.setText(message);
    }

    /**
     * Both values are kept as given. A null healthData makes taps do nothing.
     */
    public void setHealthData(Object healthData, String healthDate) {
        this.mHealthData = healthData;
        this.mHealthDate = healthDate;
    }

    public void setFamilyExtra(FamilyExtra familyExtra) {
        this.mFamilyExtra = familyExtra;
    }

    public void setClickEnabled(boolean windowClicked) {
        this.mWindowClicked = windowClicked;
    }
}

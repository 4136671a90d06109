/*
 * Shows one blood-pressure record: systolic, diastolic and heart rate, a risk-grade label tinted
 * by its grade, the evaluation text and the record date and time. initState blanks every field.
 * update fills them from a BloodPressure and relies on HealthParser for the label and its colour.
 * The delete button is forwarded to the listener held by the base class.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.protocal.model.BloodPressure;
import com.norvidor.zheb.R;
import com.norvidor.zheb.common.HealthParser;

public class HealthSingleBloodPressureContent extends HealthSingleBaseContent {

    private TextView mTextSystolicPressure;
    private TextView mTextDiastolicPressure;
    private TextView mTextHeartRate;
    private TextView mTextState;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private View mBtnDelete;

    public HealthSingleBloodPressureContent(Context context, ViewGroup vg) {
        super(context, vg, R.layout.activity_single_blood_pressure);
    }

    @Override
    public void initUI() {
        mTextSystolicPressure = (TextView) findViewById(R.id.text_systolic_pressure);
        mTextDiastolicPressure = (TextView) findViewById(R.id.text_diastolic_pressure);
        mTextHeartRate = (TextView) findViewById(R.id.text_heart_rate);
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mBtnDelete = findViewById(R.id.btn_delete);
        // The panel is its own click listener, and onClick reacts only to the delete button.
        mBtnDelete.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnDelete) {
            // With no listener registered, the click does nothing.
            if (mClickDeleteListener != null) {
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void initState() {
        // Clearing every field makes a panel shown before update appear blank instead of showing a
        // stale reading.
        mTextSystolicPressure.setText("");
        mTextDiastolicPressure.setText("");
        mTextHeartRate.setText("");
        mTextState.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void update(Object data) {
        // Null or non-BloodPressure data is ignored, and the panel keeps whatever it showed
        // before.
        if (data != null && data instanceof BloodPressure) {
            BloodPressure bloodPressure = (BloodPressure) data;

            // Concatenating with an empty string passes a String to setText. If the getter returns
            // an int, this keeps TextView from treating the number as a resource id.
            mTextSystolicPressure.setText(bloodPressure.getSystolic_pressure() + "");
            mTextDiastolicPressure.setText(bloodPressure.getDiastolic_pressure() + "");
            mTextHeartRate.setText(bloodPressure.getHeart_rate() + "");

            // The label and the colour come from the same reading, so the state text is tinted by
            // its risk grade.
            String state = HealthParser.getRiskGradeMessage(bloodPressure);
            int color = HealthParser.getRiskGradeColor(bloodPressure);
            mTextState.setText(state);
            mTextState.setTextColor(color);

            mTextDescription.setText(bloodPressure.getEvaluation_result());

            mTextDate.setText(bloodPressure.getRecord_date());
            mTextTime.setText(bloodPressure.getRecord_time());
        }
    }
}

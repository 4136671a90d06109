/*
 * Shows one blood-sugar record: a title for the time point, the value with its unit, a risk-grade
 * label and colour, the evaluation text, date and time. update also works out a dial angle from
 * the value and unit, using the range constants of the base class. The go link opens the device
 * shop through ActivityUtils, and the delete button calls the listener of the base class.
 */
package com.norvidor.zheb.activity.personal.content;

import android.content.Context;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.protocal.model.BloodSugar;
import com.norvidor.zheb.R;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.common.TextEffectManager;
import com.norvidor.zheb.utils.ActivityUtils;

public class HealthSingleBloodSugarContent extends HealthSingleBaseContent {

    private TextView mTextSugarTitle;
    private TextView mTextSugar;
    private TextView mTextState;
    private View mBtnDelete;
    private TextView mTextDescription;
    private TextView mTextDate;
    private TextView mTextTime;
    private TextView mTextGo;

    public HealthSingleBloodSugarContent(Context context, ViewGroup vg) {
        super(context, vg, R.layout.activity_single_blood_sugar);
    }

    @Override
    public void initUI() {
        mTextSugarTitle = (TextView) findViewById(R.id.text_blood_sugar_title);
        mTextSugar = (TextView) findViewById(R.id.text_blood_sugar);
        mTextState = (TextView) findViewById(R.id.text_state);
        mTextDescription = (TextView) findViewById(R.id.text_description);
        mTextDate = (TextView) findViewById(R.id.text_date);
        mTextTime = (TextView) findViewById(R.id.text_time);
        mTextGo = (TextView) findViewById(R.id.text_go);
        mTextGo.setOnClickListener(this);
        // Sets the pointer angle 12 degrees past the dial start before any reading arrives.
        updatePointer(START_DEGREE + 12f);
        mBtnDelete = findViewById(R.id.btn_delete);
        mBtnDelete.setOnClickListener(this);
    }

    /**
     * Builds a matrix that scales by the screen resolution factors and then rotates by the given
     * angle about the centre of a 465 by 465 area scaled the same way.
     */
    private void updatePointer(float degree) {
        Matrix matrix = new Matrix();
        matrix.setScale(ResolutionUtils.getScaleWidth(), ResolutionUtils.getScaleHeight());
        matrix.postRotate(degree, (int) (465.0f * ResolutionUtils.getScaleWidth() / 2f), (int) (465.0f * ResolutionUtils.getScaleHeight() / 2f));
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mTextGo) {
            // The two checks run one after the other, but a single clicked view matches at most
            // one of them.
            ActivityUtils.goToDeviceShop(getContext());
        }
        if (v == mBtnDelete) {
            if (mClickDeleteListener != null) {
                mClickDeleteListener.onActionDelete();
            }
        }
    }

    @Override
    public void initState() {
        // Underlines the go link text before the value fields are blanked.
        TextEffectManager.makeUnderLine(mTextGo);
        mTextSugarTitle.setText("");
        mTextSugar.setText("");
        mTextState.setText("");
        mTextDescription.setText("");
        mTextDate.setText("");
        mTextTime.setText("");
    }

    @Override
    public void update(Object data) {
        if (data != null && data instanceof BloodSugar) {
            BloodSugar bloodSugar = (BloodSugar) data;
            // Unit 1 uses the mmol/L scale, and every other unit value, 2 and unknown ones alike,
            // takes the mg/dL scale.
            int sugarUnit = bloodSugar.getSugar_unit();
            if (sugarUnit == 1) {
                float sugar = bloodSugar.getRecord_value().floatValue();
                // The range is the smallest whole multiple of 40 that exceeds the value. Example:
                // 10 mmol/L gives range (int)1.25 = 1 and degree 240*10/40 = 60, so the pointer
                // sits at 120. For 50, range becomes 2 and degree 240*50/80 = 150.
                int range = (int) (sugar / MAX_BLOOD_SUGAR_MMOL + 1);
                float degree = MAX_DEGREE * sugar / (float) (range * MAX_BLOOD_SUGAR_MMOL);
                updatePointer(START_DEGREE + degree);
            } else {
                float sugar = bloodSugar.getRecord_value().floatValue();
                // This works the same way with 80 per range. Example: 100 mg/dL gives range
                // (int)2.25 = 2 and degree 240*100/160 = 150, so the pointer sits at 210.
                int range = (int) (sugar / MAX_BLOOD_SUGAR_MG + 1);
                float degree = MAX_DEGREE * sugar / (float) (range * MAX_BLOOD_SUGAR_MG);
                updatePointer(START_DEGREE + degree);
            }

            // Time point 1 shows the fasting title, 2 the after-meal title, and any other value a
            // blank title.
            int timePoint = bloodSugar.getTime_point();
            if (timePoint == 1) {
                mTextSugarTitle.setText("空腹血糖");
            } else if (timePoint == 2) {
                mTextSugarTitle.setText("饭后血糖");
            } else {
                mTextSugarTitle.setText("");
            }

            // Unlike the dial, the text handles only units 1 and 2, and any other unit leaves the
            // value blank.
            if (sugarUnit == 1) {
                mTextSugar.setText(bloodSugar.getRecord_value() + "\n" + "mmol/L");
            } else if (sugarUnit == 2) {
                mTextSugar.setText(bloodSugar.getRecord_value() + "\n" + "mg/dL");
            } else {
                mTextSugar.setText("");
            }

            String state = HealthParser.getRiskGradeMessage(bloodSugar);
            int color = HealthParser.getRiskGradeColor(bloodSugar);
            mTextState.setText(state);
            mTextState.setTextColor(color);
            mTextDescription.setText(bloodSugar.getEvaluation_result());

            mTextDate.setText(bloodSugar.getRecord_date());
            mTextTime.setText(bloodSugar.getRecord_time());
        }
    }
}

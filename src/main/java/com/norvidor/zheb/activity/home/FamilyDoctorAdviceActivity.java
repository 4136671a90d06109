/*
 * Displays a doctor's advice text that arrives in the intent extra "doctor_advice". If the extra
 * is missing or empty, the activity finishes before any layout is set.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class FamilyDoctorAdviceActivity extends YiBaoBaseActivity {

    public static final String EXTRA_TEXT = "doctor_advice";

    private TextView mTextAdvice;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The check runs before setContentView, so a missing or empty extra never inflates the
        // page.
        if (TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_TEXT))) {
            finish();
            return;
        }

        setContentView(R.layout.activity_family_doctor_advice);
    }

    @Override
    public void initState() {
        setTitle("医生建议");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextAdvice = findViewById(R.id.text_advice);

        String advice = getIntent().getStringExtra(EXTRA_TEXT);

        // Only non-empty advice replaces the text that the layout already provides.
        if (!TextUtils.isEmpty(advice)) {
            mTextAdvice.setText(advice);
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}

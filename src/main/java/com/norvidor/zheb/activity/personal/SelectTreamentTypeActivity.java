/*
 * Lets the user pick a treatment type and returns it to the caller without saving anything. The
 * caller's current type comes in with the launch intent and checks the matching button. A tap on
 * any of the three buttons puts that label under the same "type" key in a result intent and closes
 * the screen, so getData reads it back with the key used at launch.
 */
package com.norvidor.zheb.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * 选择就医类型: 门诊, 住院 or 购药 (the labels HospitalizeAddActivity keys on). The current type
 * comes in as "type"; the chosen one goes back with RESULT_OK (read with getData).
 */
public class SelectTreamentTypeActivity extends YiBaoBaseActivity {

    public static final String EXTRA_TYPE = "type";
    private static final String OUTPATIENT = "门诊";
    private static final String IN_HOSPITAL = "住院";
    private static final String BUY_MEDICAL = "购药";

    private RadioButton mRbOutpatient;
    private RadioButton mRbInHospital;
    private RadioButton mRbBuyMedical;

    public static Intent getLaunchIntent(Context context, String type) {
        Intent intent = new Intent(context, SelectTreamentTypeActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        return intent;
    }

    /**
     * The type chosen, from the result intent.
     */
    public static String getData(Intent data) {
        // getStringExtra gives null when the result intent has no type.
        return data.getStringExtra(EXTRA_TYPE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_treament_type);
    }

    @Override
    public void initUI() {
        mRbOutpatient = findViewById(R.id.rb_outpatient);
        mRbInHospital = findViewById(R.id.rb_in_hospital);
        mRbBuyMedical = findViewById(R.id.rb_buy_medical);
        mRbOutpatient.setOnClickListener(this);
        mRbInHospital.setOnClickListener(this);
        mRbBuyMedical.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setTitle("就医类型");
        setTitleBarVisible(true);
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // Each button is checked only if it matches, so a null or unknown type leaves all three
        // unchecked.
        mRbOutpatient.setChecked(OUTPATIENT.equals(type));
        mRbInHospital.setChecked(IN_HOSPITAL.equals(type));
        mRbBuyMedical.setChecked(BUY_MEDICAL.equals(type));
    }

    @Override
    public void onClick(View v) {
        // Taps on other views leave type null, and no result is set.
        String type = null;
        if (v == mRbOutpatient) {
            type = OUTPATIENT;
        } else if (v == mRbInHospital) {
            type = IN_HOSPITAL;
        } else if (v == mRbBuyMedical) {
            type = BUY_MEDICAL;
        }
        if (type != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_TYPE, type);
            // Only a tap sets RESULT_OK; leaving by back sets no result here.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
    }
}

/*
 * Lets the user pick one of two delivery modes and returns the choice to the caller.
 * getLaunchIntent passes the current value under EXTRA_MODEL, onCreate reads it, and initState
 * preselects the matching radio button. A click on either button writes the choice back into the
 * launch intent and finishes with RESULT_OK, and the caller reads it with getModel.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * 生产方式
 */
public class ModelProductionActivity extends YiBaoBaseActivity {

    /**
     * The same key carries both the incoming value and the returned choice.
     */
    public final static String EXTRA_MODEL = "com/norvidor/protocal/model";
    private String mModel;
    private RadioButton mRbMan;
    private RadioButton mRbWomen;

    public static Intent getLaunchIntent(Context context, String model) {
        Intent intent = new Intent(context, ModelProductionActivity.class);
        intent.putExtra(EXTRA_MODEL, model);
        return intent;
    }

    public static String getModel(Intent intent) {
        return intent.getStringExtra(EXTRA_MODEL);
    }

    @Override
    public void initState() {
        setTitle("生产方式");
        setTitleBarVisible(true);

        // Only an exact "顺产" checks rb_man; any other non-empty value checks rb_women, and null or
        // empty leaves both unchecked.
        if (!TextUtils.isEmpty(mModel)){
            if (mModel.equals("顺产")){
                mRbMan.setChecked(true);
            } else {
                mRbWomen.setChecked(true);
            }
        }
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mRbMan = findViewById(R.id.rb_man);
        mRbWomen = findViewById(R.id.rb_women);
        mRbMan.setOnClickListener(this);
        mRbWomen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The launching intent is reused, so the returned extra overwrites the passed-in value
        // under the same key; the first click on either button ends the screen.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_MODEL, getCurrentModel());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = getIntent().getStringExtra(EXTRA_MODEL);
        setContentView(R.layout.activity_model_production);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    /**
     * Yields only two values: "剖腹产" when rb_women is checked, otherwise "顺产".
     */
    private String getCurrentModel() {
        return mRbWomen.isChecked() ? "剖腹产" : "顺产";
    }
}

/*
 * Shows a warning page with a phone number; tapping the underlined number opens a dial dialog for
 * it.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.common.TextEffectManager;

public class WeightAlertActivity extends YiBaoBaseActivity {
    private TextView mTextPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weight_alert);
    }

    @Override
    public void initState() {
        setTitle("温馨提示");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextPhone = (TextView) findViewById(R.id.text_telephone);
        // The listener is attached here rather than in initManager; onClick compares the clicked
        // view with this field.
        mTextPhone.setOnClickListener(this);
        TextEffectManager.makeUnderLine(mTextPhone);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mTextPhone){
            // The number is the view's text exactly as the layout shows it, so any spaces or
            // dashes in it go along to the dialog.
            new DialCallDialog(this, mTextPhone.getText().toString()).show();
        }
    }
}

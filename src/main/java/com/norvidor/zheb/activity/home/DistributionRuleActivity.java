/*
 * Shows a fixed delivery-rules page whose phone number is underlined and clickable. Tapping the
 * number opens a call dialog built from the number's displayed text, so the layout text is the
 * single source of the number.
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

public class DistributionRuleActivity extends YiBaoBaseActivity {

    private TextView mBtnPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution_rule);
    }

    @Override
    public void initState() {
        setTitle("配送规则");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mBtnPhone = findViewById(R.id.btn_phone);
        mBtnPhone.setOnClickListener(this);
        // The underline marks the number as tappable; it is applied after the click listener is
        // set.
        TextEffectManager.makeUnderLine(mBtnPhone);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnPhone) {
            // Passes the text currently shown on the button, so changing the layout string changes
            // the number handed to the dialog.
            new DialCallDialog(this, mBtnPhone.getText().toString()).show();
        }
    }
}

/*
 * Shows the amount just paid, read from the EXTRA_AMOUNT double extra, and closes when title menu
 * item 1 is tapped.
 */
package com.norvidor.zheb.activity.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * 支付结果界面
 */
public class PaymentSuccessActivity extends YiBaoBaseActivity {

    public static final String EXTRA_AMOUNT ="amount";

    private TextView mTextMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_success);
    }

    @Override
    public void initUI() {
        mTextMessage = (TextView) findViewById(R.id.text_pay_result);
    }

    @Override
    public void initState() {
        setTitle("支付成功");
        setTitleBarVisible(true);
        setTitleMenu(1, "完成");
    }

    @Override
    public void initManager() {
        // A missing extra yields 0. The double is concatenated as is, so 10 shows as 您已成功付款10.0元
        // and 12.5 shows as 您已成功付款12.5元.
        double amount = getIntent().getDoubleExtra(EXTRA_AMOUNT, 0);
        mTextMessage.setText("您已成功付款" + amount + "元");
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDataResonse(BaseHttpResult res) {

    }

    @Override
    public void onMenuClick(int menuId) {
        super.onMenuClick(menuId);
        // Menu id 1 is the 完成 item added in initState.
        if (menuId == 1) {
            finish();
        }
    }
}

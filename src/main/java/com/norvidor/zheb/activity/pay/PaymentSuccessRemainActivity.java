/*
 * Tells the user that a card payment succeeded and how much cash is still owed. Both amounts come
 * from the Intent built by getIntent. initManager copies the extras into fields and initState
 * renders them, so initManager must run first or both amounts show 0.0. The OK button simply
 * finishes the screen.
 */
package com.norvidor.zheb.activity.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity;
import com.belvodor.lib.utils.SpannableStringUtils;
import com.norvidor.zheb.R;

/**
 * 支付成功还需要支付界面
 *
 */

public class PaymentSuccessRemainActivity extends BaseAutoSizeActivity {

    private TextView mTvPaymentDetail;
    private Button mBtnOk;
    private double mTotalAmount;
    private double mRemindAmount;
    public static final String EXTRA_TOTAL_AMOUNT="mTotalAmount";
    public static final String EXTRA_REMIND_AMOUNT="mRemindAmount";

    /**
     * Build the launch Intent here so its extra keys match the ones read back in initManager.
     */
    public static Intent getIntent(Context context, double totalAmount,double remainAmount) {
        Intent intent = new Intent(context, PaymentSuccessRemainActivity.class);
        intent.putExtra(EXTRA_TOTAL_AMOUNT, totalAmount);
        intent.putExtra(EXTRA_REMIND_AMOUNT, remainAmount);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_remind);
    }

    @Override
    public void initManager() {
        mTotalAmount=getIntent().getDoubleExtra(EXTRA_TOTAL_AMOUNT,0);
        mRemindAmount=getIntent().getDoubleExtra(EXTRA_REMIND_AMOUNT,0);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle("支付成功");
        // Amounts print as raw doubles. For example, a total of 50 and a remainder of 12.5 give
        // 刷卡支付50.0元成功, then a new line with 您还需支付现金12.5元.
        mTvPaymentDetail.setText(SpannableStringUtils.getBuilder("刷卡支付"
                +mTotalAmount+"元成功").append("\n您还需支付现金"+mRemindAmount+"元").create());
    }

    @Override
    public void initUI() {
        mTvPaymentDetail=(TextView)findViewById(R.id.tv_payment_detail);
        mBtnOk=(Button)findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
       if(mBtnOk==v){
           finish();
       }
    }
}

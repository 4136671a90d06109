/*
 * Shows a full-screen payment result with the paid amount, and can toast the points earned. Back,
 * the title and the done text each close the dialog and also finish the host. Every close path
 * casts mContext to Activity, so the dialog must be created with an Activity context.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 在线缴费  支付结果提示
 */
public class PayResultDialog extends YiBaoDialog {
    private TextView mCommDialogTitle;
    private TextView mComplete;//完成
    private TextView mPayMoney;

    public PayResultDialog(Context context) {
        super(context, R.layout.activity_pay_success, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        mCommDialogTitle.setText("付款结果");
        mComplete.setText("完成");
    }

    @Override
    public void initUI() {
        mCommDialogTitle = findViewById(R.id.comm_titleid);
        mComplete = findViewById(R.id.comm_rigthmenu);
        mPayMoney = findViewById(R.id.pay_money);
        mComplete.setVisibility(View.VISIBLE);
        mCommDialogTitle.setOnClickListener(this);
        mComplete.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }

    /**
     * A null amount leaves the amount text as the layout had it. Points are toasted only when
     * positive and when EcardListHelper does not hide task scores: point 5 toasts, 0 does not.
     */
    public void obtainData(Double money, int point) {
        if (money != null) {
            mPayMoney.setText(money + "元");
        }
        if (!EcardListHelper.getInstance().isHideTaskScore()) {
            if (point > 0) {
                ModuleZhebAppInit.showToastCenter("恭喜,收获" + point + "积分～");
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ((Activity) mContext).finish();
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Finishes the host activity as well as the dialog, so closing also leaves the screen that
        // showed it.
        if (v == mCommDialogTitle || v == mComplete) {
            ((Activity) mContext).finish();
            dismiss();
        }

    }
}

/*
 * Bottom-sheet confirmation that shows the swipe amount and rs name from a QRCodeTypeResponse and
 * forwards taps on close and confirm to mItemSelectListener as CLOSE_WINDOW or CONFIRM_PAY. It
 * keeps no processing state, so every tap is passed on, including repeated confirms.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.base.restful.response.QRCodeTypeResponse;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class PaymentSMZPDetailsDialog extends YiBaoDialog {

    public static final int CLOSE_WINDOW = 0;
    public static final int CONFIRM_PAY = 2;

    private View mViewClose;
    private TextView mTextPaymentMode;
    private TextView mTextPaymentAmount;
    private TextView mTextPaymentInfoContent;
    private View mViewConfirm;

    public PaymentSMZPDetailsDialog(Context context) {
        super(context, R.layout.dialog_smzp_payment_details, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        // The back key and outside touches do not cancel it; closing goes through the listener's
        // CLOSE_WINDOW handling.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mViewClose = findViewById(R.id.view_close);
        mTextPaymentMode = findViewById(R.id.text_payment_mode_content);
        mTextPaymentAmount = findViewById(R.id.text_payment_amount_content);
        mTextPaymentInfoContent = findViewById(R.id.text_payment_info_content);
        mViewConfirm = findViewById(R.id.view_confirm_payment);

        mViewClose.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if ( v == mViewClose) {

            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mViewConfirm) {

            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }

        }
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * Example: a swipe amount of 12.5 is shown as ¥12.5; a null response leaves the previous texts
     * in place.
     */
    public void updatePaymentInfo(QRCodeTypeResponse qrCodeTypeResponse) {
        if (qrCodeTypeResponse != null) {
            mTextPaymentAmount.setText("¥"+qrCodeTypeResponse.getSwipeAmount());
            mTextPaymentInfoContent.setText(qrCodeTypeResponse.getRsName());
        }
    }
}

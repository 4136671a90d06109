/*
 * Asks the user what to do about an unfinished payment and offers two buttons: input-password and
 * OK. Each button dismisses the dialog first and then reports through an inherited listener.
 * Input-password reports through mClickCancelListener and OK through mClickOkListener. The back
 * key and outside touches are disabled, so the dialog only closes through one of these buttons or
 * an external dismiss.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class PaymentCancelDialog extends YiBaoDialog {
    private View mViewInputPassword;
    private View mViewOK;

    public PaymentCancelDialog(Context context) {
        super(context, R.layout.dialog_payment_cancel, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mViewInputPassword = findViewById(R.id.text_input_password);
        mViewOK = findViewById(R.id.text_ok);
        mViewInputPassword.setOnClickListener(this);
        mViewOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Input-password reuses the cancel callback rather than a separate event, so the
        // listener's onActionCancel is what handles it.
        if (v == mViewInputPassword) {
            dismiss();
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
        if (v == mViewOK) {
            dismiss();
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
    }
}

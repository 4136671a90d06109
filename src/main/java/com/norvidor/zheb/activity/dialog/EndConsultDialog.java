/*
 * Two-button confirmation dialog for ending a consultation. OK and cancel each notify their
 * optional listener before dismissing, so the listener runs while the dialog is still showing.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class EndConsultDialog extends YiBaoDialog {

    /**
     * Held as plain View because only click handling is used, so the layout's buttons need not be
     * any particular widget type.
     */
    private View mBtnOK;
    private View mBtnCancel;

    public EndConsultDialog(Context context) {
        super(context, R.layout.dialog_end_consult, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnOK = findViewById(R.id.button_ok);
        mBtnCancel = findViewById(R.id.button_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two checks are separate ifs, but one click comes from one view, so at most one
        // branch runs.
        if (v == mBtnOK) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
            this.dismiss();
        }

        if (v == mBtnCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
            this.dismiss();
        }
    }
}

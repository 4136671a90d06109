/*
 * Two-button guide prompt. OK and cancel each call their optional listener and then dismiss,
 * leaving what each choice does to the caller.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class GuideDialog extends YiBaoDialog {

    private TextView mBtnOK;
    private TextView mBtnCancel;

    public GuideDialog(Context context) {
        super(context, R.layout.dialog_guide, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnOK = findViewById(R.id.dialog_button_ok);
        mBtnCancel = findViewById(R.id.dialog_button_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The listener runs before dismiss, so it can still read the dialog's state. The separate
        // ifs are fine, since one click comes from one view.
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

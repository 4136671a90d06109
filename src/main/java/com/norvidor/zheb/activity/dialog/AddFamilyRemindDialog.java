/*
 * Shows a reminder dialog that the user can leave only through its OK text or its close icon.
 * initUI wires both views to this dialog's click handler, and onClick closes the dialog and then
 * forwards OK or close to the listeners held by the base dialog.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 添加家庭提醒弹框
 */
public class AddFamilyRemindDialog extends YiBaoDialog {

    private TextView tvOk;
    private ImageView ivClose;

    public AddFamilyRemindDialog(Context context) {
        super(context, R.layout.dialog_remind_add_family);
    }

    @Override
    public void initState() {
        // The back key and outside taps are both disabled, so the two views wired in initUI are
        // the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        tvOk = findViewById(R.id.tv_ok);
        ivClose = findViewById(R.id.iv_close);
        tvOk.setOnClickListener(this);
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == tvOk) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
        if (v == ivClose) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
    }

    @Override
    public void initManager() {

    }
}

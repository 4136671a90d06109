/*
 * Asks the user to confirm or decline a measurement reminder through two buttons. The dialog
 * cannot be closed with back or by touching outside it, so one of the buttons must be pressed.
 * Either button dismisses it first and then calls the matching inherited cancel or OK listener.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SetMeasureRemindDialog extends YiBaoDialog {

    private TextView tvCancel, tvOk;

    public SetMeasureRemindDialog(Context context) {
        super(context, R.layout.dialog_set_remind_measure);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvOk = findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    @Override
    public void initState() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == tvCancel) {
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }
        if (v == tvOk) {
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }

    }
}

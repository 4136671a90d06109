/*
 * Shows a one-button notice whose message the caller sets through setRemindText; the confirm
 * button only closes it.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 申请理赔超过时限提示
 */

public class ConfimrClaimsOutTimeDialog extends YiBaoDialog {
    private TextView mTvMessage;
    private Button mBtnConfirm;

    public ConfimrClaimsOutTimeDialog(Context context) {
        super(context, R.layout.dialog_confirm_out_claims_time);


    }

    @Override
    public void initState() {

    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTvMessage = (TextView) findViewById(R.id.tv_msg);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);

        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == mBtnConfirm){
            dismiss();
        }
    }

    /**
     * Writes straight into the view bound by initUI, so it must be called after initUI has run.
     */
    public void setRemindText(String text){
        mTvMessage.setText(text);
    }
}

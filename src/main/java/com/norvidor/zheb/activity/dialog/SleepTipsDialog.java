/*
 * Shows the sleep tips layout, whose submit button reports OK through the base mClickOkListener
 * without dismissing the dialog. The button is found in initUI and wired in initManager, so initUI
 * must run first.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SleepTipsDialog extends YiBaoDialog {

    private Button mBtnSubmit;

    public SleepTipsDialog(Context context) {
        super(context, R.layout.dialog_sleep_tips);
    }

    public SleepTipsDialog(Context context, int resLayout) {
        super(context, resLayout);
    }

    public SleepTipsDialog(Context context, int resLayout, int themeId) {
        super(context, resLayout, themeId);
    }

    @Override
    public void initState() {
    }

    @Override
    public void initManager() {
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initUI() {
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnSubmit) {
            mClickOkListener.onActionOK();
        }
    }

}

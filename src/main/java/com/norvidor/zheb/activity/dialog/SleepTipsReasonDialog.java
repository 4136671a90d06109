/*
 * Shows the help-reason layout by default, or any layout given to the other constructors, provided
 * it has a btn_submit view for initUI to find. Submit reports OK through mClickOkListener and does
 * not dismiss. initManager needs the button already bound by initUI.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SleepTipsReasonDialog extends YiBaoDialog {

    private Button mBtnSubmit;

    public SleepTipsReasonDialog(Context context) {
        super(context, R.layout.dialog_sleep_help_reason);
    }

    public SleepTipsReasonDialog(Context context, int resLayout) {
        super(context, resLayout);
    }

    public SleepTipsReasonDialog(Context context, int resLayout, int themeId) {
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

/*
 * Offers to send the user to the device settings. Cancel only dismisses the dialog. OK dismisses
 * it, starts the top-level system settings screen through the inherited mContext, and then
 * notifies mClickOkListener if one is set.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class GoSystemSettingDialog extends YiBaoDialog {
    private View mViewCancel;
    private View mViewOK;

    public GoSystemSettingDialog(Context context) {
        super(context, R.layout.dialog_goto_system_setting, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initManager() {

    }


    @Override
    public void initUI() {
        mViewCancel = findViewById(R.id.text_cancel);
        mViewOK = findViewById(R.id.text_ok);
        mViewCancel.setOnClickListener(this);
        mViewOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewCancel) {
            dismiss();
        }

        if (v == mViewOK) {
            dismiss();
            // ACTION_SETTINGS opens the general settings screen rather than a specific page. The
            // OK listener runs only after startActivity has been called.
            Intent itent = new Intent(Settings.ACTION_SETTINGS);
            mContext.startActivity(itent);
            if (mClickOkListener != null) {
                mClickOkListener.onActionOK();
            }
        }
    }
}

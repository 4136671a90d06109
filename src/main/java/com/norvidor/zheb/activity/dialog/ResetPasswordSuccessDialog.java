/*
 * Dialog shown after a password reset that displays one of two success messages, picked by a
 * stored preference.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class ResetPasswordSuccessDialog extends YiBaoDialog {

    private TextView mTextSuccess;
    private TextView mTextOldSucess;

    public ResetPasswordSuccessDialog(final Context context) {
        super(context, R.layout.dialog_password_reset_success, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mTextSuccess = (TextView) findViewById(R.id.text_success);
        mTextOldSucess = (TextView) findViewById(R.id.text_old_success);
        // 旧版显示另一段成功提示
        boolean oldVerion = PreferenceUtils.getBoolean(mContext, "old_version", false);
        mTextSuccess.setVisibility(oldVerion ? View.GONE : View.VISIBLE);
        mTextOldSucess.setVisibility(oldVerion ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(final View v) {

    }

}

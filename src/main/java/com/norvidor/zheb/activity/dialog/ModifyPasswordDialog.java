/*
 * A confirmation dialog built from the password-change layout whose single button only closes it;
 * touching outside does not dismiss it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class ModifyPasswordDialog extends YiBaoDialog {
    private TextView mTextSure;

    public ModifyPasswordDialog(Context context) {
        super(context, R.layout.dialog_password_change, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        // The view with id login_btn acts as this dialog's acknowledge button.
        mTextSure = (TextView) findViewById(R.id.login_btn);
        mTextSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mTextSure) {
            dismiss();
        }
    }
}

/*
 * Displays a full-screen usage-notes layout, titled in initState, that closes when its title is
 * tapped.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 使用说明
 */
public class PayUseStateDialog extends YiBaoDialog {
    private TextView mCommDialogTitle;

    public PayUseStateDialog(Context context) {
        super(context, R.layout.pay_use_state, com.norvidor.base_ui.R.style.hkwbasedialog_full);
    }

    @Override
    public void initState() {
        setFullWidth();
        mCommDialogTitle.setText("使用说明");
    }

    @Override
    public void initUI() {
        mCommDialogTitle = findViewById(R.id.comm_titleid);
        mCommDialogTitle.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }


    @Override
    public void onClick(View v) {
        // The title is the only view with a click listener, so it is the only way to close apart
        // from back.
        if (v == mCommDialogTitle) {
            dismiss();
        }

    }

}

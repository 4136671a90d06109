/*
 * A two-button error dialog: cancel just closes it, while retry calls the inherited
 * mClickOkListener and then closes it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class NetworkErrorDialog extends YiBaoDialog {
    private Button mBtnCancel;
    private Button mBtnRetry;

    public NetworkErrorDialog(Context context) {
        super(context, R.layout.dialog_network_error);
    }
    @Override
    public void initManager() {

    }
    @Override
    public void initState() {
    }
    @Override
    public void initUI() {
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnRetry = findViewById(R.id.btn_retry);
        mBtnCancel.setOnClickListener(this);
        mBtnRetry.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view == mBtnCancel){
            dismiss();
        }
        if(view == mBtnRetry){
            // The listener is optional; when it is null, retry behaves like cancel.
            if(mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
            dismiss();
        }
    }
}

/*
 * Two-button confirmation dialog that cannot be dismissed with back or an outside touch, so the
 * user must press cancel or confirm. Either button closes the dialog and then calls the matching
 * optional click listener.
 */
package com.norvidor.zheb.activity.family.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class SendInviteSuccessDialog extends YiBaoDialog {
    private Button mBtnCancel;
    private Button mBtnSure;

    View.OnClickListener mCancelListener;
    View.OnClickListener mSureListener;

    public SendInviteSuccessDialog(Context context) {
        super(context, R.layout.dialog_send_invite_success);
    }

    @Override
    public void initManager() {
        // Only the two buttons can close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnSure = (Button) findViewById(R.id.btn_sure);
        mBtnCancel.setOnClickListener(this);
        mBtnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismisses before calling a listener, so it closes even when no listener is set.
        dismiss();
        if (view == mBtnCancel) {
            if(mCancelListener!=null){
                mCancelListener.onClick(view);
            }
        } else if (view == mBtnSure) {
            if(mSureListener!=null){
                mSureListener.onClick(view);
            }
        }
    }



    public void setCancelListener(View.OnClickListener cancelListener) {
        this.mCancelListener = cancelListener;
    }

    public void setSureListener(View.OnClickListener sureListener) {
        this.mSureListener = sureListener;
    }
}

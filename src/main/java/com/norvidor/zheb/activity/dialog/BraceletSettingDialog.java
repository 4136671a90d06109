/*
 * Shows a message with OK and Cancel buttons; each button calls its listener, if one is set, and
 * then dismisses the dialog. The stored position is never read inside this class and is only kept
 * for the caller.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class BraceletSettingDialog extends YiBaoDialog {
    private int mPosition=0;
    private TextView mContent;
    private TextView mBtnOK;
    private TextView mBtnCancel;
    private String mMessage;
    public BraceletSettingDialog(Context context) {
        super(context, R.layout.dialog_barcelet_setting, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {

    }

    @Override
    public void initUI() {
        mContent= (TextView) findViewById(R.id.dialog_content);
        mBtnOK= (TextView) findViewById(R.id.dialog_button_ok);
        mBtnCancel= (TextView) findViewById(R.id.dialog_button_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        // mMessage is read only here, and setMessage just stores it, so the message must be set
        // before initUI runs to appear.
        mContent.setText(mMessage);
    }

    @Override
    public void onClick(View v)
    {
        if (v==mBtnOK){
            if(mClickOkListener!=null){
                mClickOkListener.onActionOK();
            }
            this.dismiss();
        }
        if (v==mBtnCancel){
            if (mClickCancelListener!=null){
                mClickCancelListener.onActionCancel();
            }
            this.dismiss();
        }
    }

    /**
     * A null argument leaves that button's current text unchanged.
     */
    public void updateBtnText(String cancel,String ok){
        if(cancel!=null){
            mBtnCancel.setText(cancel);
        }
        if(ok!=null){
            mBtnOK.setText(ok);
        }

    }

    public void setMessage(String message){
        mMessage=message;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int position) {
        mPosition = position;
    }
}

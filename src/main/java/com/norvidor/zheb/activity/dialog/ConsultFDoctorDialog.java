/*
 * Two-button dialog that shows a state text. On OK it opens the screen that ActivityUtils maps to
 * the label 家庭医生 instead of calling an OK listener. Cancel closes the dialog and calls the cancel
 * listener.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ActivityUtils;

public class ConsultFDoctorDialog extends YiBaoDialog {
    private TextView mTextState;
    private View mBtnCancel;
    private View mBtnOK;
    private String mState;

    public ConsultFDoctorDialog(Context context) {
        super(context, R.layout.dialog_fdoctor,com.norvidor.base_ui.R.style.hkwbasedialog);
    }
    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mTextState = (TextView)findViewById(R.id.text_state);
        mBtnCancel = (View)findViewById(R.id.btn_cancel);
        mBtnOK = (View)findViewById(R.id.btn_ok);
        mBtnCancel.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	if (v == mBtnCancel) {
    		dismiss();
    		if(mClickCancelListener != null) {
        		mClickCancelListener.onActionCancel();
        	}
    	}
    	if (v == mBtnOK) {
    	    dismiss();
         ActivityUtils.goToActivity("家庭医生", mContext);
    	}	
    }
    /**
     * Only stores the text; show applies it after super.show(). Call this before show, because a
     * change made while the dialog is showing appears only on the next show.
     */
    public void setState(String state){
        this.mState = state;
    }
    @Override
    public void show() {
        super.show();
        mTextState.setText(mState);
    }

    
    
}

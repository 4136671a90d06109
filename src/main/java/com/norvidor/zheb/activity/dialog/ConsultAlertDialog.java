/*
 * Two-button prompt dialog whose message and button labels are set by the caller. Either button
 * closes the dialog first and then calls the base class's OK or cancel listener, if one is set.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

/**
 * 咨询提示弹窗
 */
public class ConsultAlertDialog extends YiBaoDialog  {
    private TextView mContent;
    private TextView mBtnOK;
    private TextView mBtnCancel;
    public ConsultAlertDialog(Context context) {
        super(context, R.layout.dialog_consult_alert,com.norvidor.base_ui.R.style.hkwbasedialog);
    }
    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
    }

    @Override
    public void initUI() {
        mContent = (TextView)findViewById(R.id.dialog_content);
        mBtnOK = (TextView)findViewById(R.id.dialog_button_ok);
        mBtnCancel = (TextView)findViewById(R.id.dialog_button_cancel);
        mBtnCancel.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    	// Dismissal comes before the callback, so the listener runs with this dialog already
    	// closed.
    	if (v == mBtnCancel) {
    		dismiss();
    		if(mClickCancelListener != null) {
        		mClickCancelListener.onActionCancel();
        	}
    	}
    	if (v == mBtnOK) {
    		dismiss();
    		if(mClickOkListener != null) {
        		mClickOkListener.onActionOK();
        	}
    	}	
    }
    /**
     * These setters write straight to views found in initUI, so they work only after initUI has
     * run. Left text goes on the cancel button and right text on the OK button.
     */
    public void setContent(String content){
        mContent.setText(content);
    }

    public void setLeftText(CharSequence text) {
        mBtnCancel.setText(text);
    }

    public void setRightText(CharSequence text) {
        mBtnOK.setText(text);
    }
    
    
}

/*
 * Shows a two-button dialog whose message comes from a string passed to setState; both buttons
 * only dismiss it.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class PressureAgainDialog extends YiBaoDialog {
	private View mBtnCancel;// 取消
	private TextView mTextState;
	private View mBtnOK;// 确定
	/**
	 * Text shown on the next show call.
	 */
	private String mState;
	
	public PressureAgainDialog(Context context) {
		super(context, R.layout.dialog_pressure_again,com.norvidor.base_ui.R.style.hkwbasedialog);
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
		mBtnCancel = findViewById(R.id.btn_cancel);
		mBtnOK = findViewById(R.id.btn_ok);
		
		mBtnCancel.setOnClickListener(this);
		mBtnOK.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		if (v==mBtnCancel) {
			dismiss();
		}
		if (v==mBtnOK) {
			dismiss();
		}
		
	}
	
	public void setState(String state) {
		mState = state;
	}

	@Override
	public void show() {
		super.show();
		// The text is applied after super.show(), so a setState call made while the dialog is
		// already showing has no visible effect until it is shown again.
		mTextState.setText(mState);
	}

}

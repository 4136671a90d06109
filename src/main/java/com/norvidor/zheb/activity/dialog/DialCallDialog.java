/*
 * Bottom-anchored sheet that shows one phone number. Tapping the number dismisses the sheet and
 * dials it through PhoneUtils; tapping cancel only dismisses.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.PhoneUtils;

public class DialCallDialog extends YiBaoDialog {
	
	private TextView mTextPhoneNO;
	private TextView mTextCancel;
	private String mMobile;
	
	public DialCallDialog(Context context, String mobile) {
		super(context, R.layout.dialog_phone,
				com.norvidor.base_ui.R.style.custom_bottom_dialog);
		this.mMobile = mobile;
	}

	@Override
	public void initManager() {
		
	}

	@Override
	public void initState() {
		setGravityBottom();
	}

	@Override
	public void initUI() {
		mTextPhoneNO = findViewById(R.id.phone_no);
		mTextCancel = findViewById(R.id.phone_cancel);
		mTextPhoneNO.setOnClickListener(this);
		mTextCancel.setOnClickListener(this);
		mTextPhoneNO.setText(mMobile);
	}

	@Override
	public void onClick(View v) {
		if (v == mTextPhoneNO) {
			dismiss();
			// An empty number skips dialling. A null mMobile would throw here, because equals is
			// called on it.
			if (!mMobile.equals("")) {
				PhoneUtils.callDial(getContext(), mMobile);
			}
		}

		if (v == mTextCancel) {
			dismiss();
		}		
	}
	
	/**
	 * Changes only the stored number. The text set in initUI is not refreshed, but the next tap
	 * dials the new value.
	 */
	public void setMobile(String mobile) {
		mMobile = mobile;
	}
}

/*
 * Image deletion confirmation dialog: a message set beforehand is shown when the views are bound,
 * and a stored position travels with the dialog for the listener to read. Both buttons call their
 * optional listener, then dismiss.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class DeleteImageDialog extends YiBaoDialog {
	private TextView mContent;
	private TextView mBtnOK;
	private TextView mBtnCancel;
	private String mMessage;
	private int mPosition = 0;

	public DeleteImageDialog(Context context) {
		super(context, R.layout.dialog_imagedelete, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {

	}

	public int getPosition() {
		return mPosition;
	}

	@Override
	public void initUI() {
		mContent = findViewById(R.id.dialog_content);
		mBtnOK = findViewById(R.id.dialog_button_ok);
		mBtnCancel = findViewById(R.id.dialog_button_cancel);
		mBtnOK.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);

		// Copies mMessage once, so a setMessage call after this point updates only the field, not
		// the visible text.
		mContent.setText(mMessage);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnOK) {
			if (mClickOkListener != null) {
				mClickOkListener.onActionOK();
			}
			dismiss();
		}

		if (v == mBtnCancel) {
			if (mClickCancelListener != null) {
				mClickCancelListener.onActionCancel();
			}
			dismiss();
		}
	}

	public void setMessage(String msg) {
		this.mMessage = msg;
	}

	public void setPosition(int position) {
		this.mPosition = position;
	}

	/**
	 * Either argument may be null to keep that label. The buttons must already be bound by initUI.
	 */
	public void updateBtnText(String cancel, String ok) {
		if (cancel != null) {
			mBtnCancel.setText(cancel);
		}
		if (ok != null) {
			mBtnOK.setText(ok);
		}
	}
}

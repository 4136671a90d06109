/*
 * Delete confirmation dialog that stores its message and a list position before the views exist.
 * setMessage must come before initUI, because initUI copies mMessage into the content view only
 * once; later calls change just the field. Cancel dismisses without calling any cancel listener,
 * unlike the OK button.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class DeleteDialog extends YiBaoDialog {

	private TextView mContent;
	private TextView mBtnOK;
	private TextView mBtnCancel;
	private String mMessage;
	/**
	 * Item index that the caller reads back through getPosition after OK. It defaults to 0 and
	 * nothing here checks its range.
	 */
	private int mPosition = 0;

	public DeleteDialog(Context context) {
		super(context, R.layout.dialog_delete, com.norvidor.base_ui.R.style.hkwbasedialog);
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
		mContent = (TextView) findViewById(R.id.dialog_content);
		mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
		mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);
		mBtnOK.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);

		mContent.setText(mMessage);
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnOK) {
			if (mClickOkListener != null) {
				mClickOkListener.onActionOK();
			}
			this.dismiss();
		}

		if (v == mBtnCancel) {
			this.dismiss();
		}
	}

	public void setMessage(String msg) {
		this.mMessage = msg;
	}

	public void setPosition(int position) {
		this.mPosition = position;
	}
}

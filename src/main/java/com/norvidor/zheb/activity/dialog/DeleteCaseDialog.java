/*
 * Confirmation dialog with OK and cancel buttons for deleting a case. Each button calls its
 * optional listener and then dismisses. The message and button labels can be replaced once the
 * views are bound, and initState swaps in a fixed message when an EcardListHelper flag is set.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class DeleteCaseDialog extends YiBaoDialog {

	private TextView mBtnOK;
	private TextView mBtnCancel;
	private TextView mDialogContent;

	public DeleteCaseDialog(Context context) {
		super(context, R.layout.dialog_delete_case, com.norvidor.base_ui.R.style.hkwbasedialog);
	}

	@Override
	public void initManager() {}

	@Override
	public void initState() {
		// Reads mDialogContent, so initUI must already have bound it. Otherwise a true flag here
		// throws NullPointerException.
		if (EcardListHelper.getInstance().isGuoTaiJunAn()) {
			mDialogContent.setText("确认删除案件？将无法申请理赔!");
		}
	}

	@Override
	public void initUI() {
		mBtnOK = (TextView) findViewById(R.id.dialog_button_ok);
		mBtnCancel = (TextView) findViewById(R.id.dialog_button_cancel);
		mDialogContent = (TextView) findViewById(R.id.dialog_content);
		mBtnOK.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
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
			if (mClickCancelListener != null) {
				mClickCancelListener.onActionCancel();
			}
			this.dismiss();
		}
	}

	/**
	 * A null argument keeps that button's current label. Both buttons are dereferenced, so call
	 * this only after initUI.
	 */
	public void updateBtnText(String cancel, String ok) {
		if (cancel != null) {
			mBtnCancel.setText(cancel);
		}
		if (ok != null) {
			mBtnOK.setText(ok);
		}
	}

	/***
	 * 更新对话框显示内容
	 * ***/
	public void updateContent(String dialogContent) {
		mDialogContent.setText(dialogContent);
	}
}

/*
 * Bottom dialog with four measurement buttons and a cancel button. Each measurement button opens
 * the matching management screen by its Chinese name through ActivityUtils. Every click, cancel
 * included, closes the dialog.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvidor.base_ui.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.utils.ActivityUtils;

public class ChooseMeasurementDialog extends YiBaoDialog {

	private Button mBtnUacid, mBtnBloodSugar, mBtnBloodPressure, mBtnWeight;
	private Button mBtnCancel;
	private boolean mNeedCrop = false;

	public ChooseMeasurementDialog(Context context) {
		super(context, ChooseMeasurementDialog.getLayoutId(context), R.style.custom_bottom_dialog);
	}

	/**
	 * This is static because it is called inside the constructor's super call, where instance
	 * methods cannot yet be used.
	 */
	private static int getLayoutId(Context context) {
		return com.norvidor.zheb.R.layout.dialog_choose_mesurement;
	}

	@Override
	public void initManager() {
		LinearLayoutManager llm = new LinearLayoutManager(getContext());
		llm.setOrientation(LinearLayoutManager.HORIZONTAL);
	}

	@Override
	public void initState() {
		// Anchors the dialog to the bottom edge, matching the bottom-dialog style passed to the
		// constructor.
		setGravityBottom();
	}

	@Override
	public void initUI() {
		mBtnBloodPressure = (Button) findViewById(com.norvidor.zheb.R.id.btn_blood_pressure);
		mBtnBloodSugar = (Button) findViewById(com.norvidor.zheb.R.id.btn_blood_sugar);
		mBtnUacid = (Button) findViewById(com.norvidor.zheb.R.id.btn_uacid);
		mBtnWeight = (Button) findViewById(com.norvidor.zheb.R.id.btn_weight);
		mBtnCancel = (Button) findViewById(com.norvidor.zheb.R.id.menu_cancel);
		mBtnBloodPressure.setOnClickListener(this);
		mBtnBloodSugar.setOnClickListener(this);
		mBtnUacid.setOnClickListener(this);
		mBtnWeight.setOnClickListener(this);
		mBtnCancel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The buttons map to the 体重, 血压, 血糖 and 尿酸 management screens. The cancel button matches
		// none of them and falls through to dismiss.
		if (v == mBtnWeight) {
			ActivityUtils.goToActivity("体重管理", getActivity());
		} else if (v == mBtnBloodPressure) {
			ActivityUtils.goToActivity("血压管理", getActivity());
		} else if (v == mBtnBloodSugar) {
			ActivityUtils.goToActivity("血糖管理", getActivity());
		} else if (v == mBtnUacid) {
			ActivityUtils.goToActivity("尿酸管理", getActivity());
		}
		dismiss();
	}

	public void setNeedCrop(boolean flag) {
		mNeedCrop = flag;
	}

	public void hideSourceBtn(int source) {

	}

}

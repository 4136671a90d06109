/*
 * Shows a help page with two collapsible sections that work like an accordion. Tapping a header
 * toggles its checkbox and shows or hides its content, and opening one section closes the other.
 * Two buy links open the equipment page with different codes. The second section is hidden when
 * EcardListHelper reports the hide flag or no card; initState reads mViewTwo, so initUI must run
 * before it.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;

/**
 * 体脂秤帮助页面
 */
public class ManagerWeightHelpActivity extends YiBaoBaseActivity {
	private View mViewOne;
	public CheckBox mCheckBoxOne;
	private View mContextViewOne;
	private View mViewTwo;
	public CheckBox mCheckBoxTwo;
	private View mContextViewTwo; 
	private TextView mTextToBuy;
	private TextView mTextToBuy2;

	@Override
	public void initState() {
		setTitle("帮助说明");
		setTitleBarVisible(true);
		// Hiding the header hides the whole second section, since its content is only shown
		// through that header's click.
		if(EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()){
			mViewTwo.setVisibility(View.GONE);
		}
	}

	@Override
	public void initUI() {
		mCheckBoxOne = findViewById(R.id.checkbox_one);
		mViewOne = findViewById(R.id.blood_pressure_oneview);
		mContextViewOne = findViewById(R.id.context_one_view);
		mCheckBoxTwo = findViewById(R.id.checkbox_two);
		mViewTwo =  findViewById(R.id.blood_pressure_twoview);
		mContextViewTwo = findViewById(R.id.context_two_view);

		mTextToBuy = findViewById(R.id.to_buy);
		mTextToBuy2 = findViewById(R.id.to_buy2);
		mViewOne.setOnClickListener(this);
		mViewTwo.setOnClickListener(this);
		mTextToBuy.setOnClickListener(this);
		mTextToBuy2.setOnClickListener(this);
	}

	@Override
	public void initManager() {

	}

	@Override
	public void onClick(View v) {
		// Example: section two is open and header one is tapped. Checkbox one becomes checked and
		// checkbox two unchecked, content two is hidden and content one is shown. Tapping an open
		// header closes it and leaves both sections closed.
		if(v == mViewOne){
			if(mCheckBoxOne.isChecked()){
				mCheckBoxOne.setChecked(false);
			}else{
				mCheckBoxOne.setChecked(true);
				mCheckBoxTwo.setChecked(false);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
		}else if(v == mViewTwo){
			if(mCheckBoxTwo.isChecked()){
				mCheckBoxTwo.setChecked(false);
			}else{
				mCheckBoxTwo.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
		}else if(v == mTextToBuy){
			// Each buy link passes its own equipment code to ActivityUtils.gotoNewEquipment.
			ActivityUtils.gotoNewEquipment(this,"tz03");
		}else if(v == mTextToBuy2){
			ActivityUtils.gotoNewEquipment(this,"tz01");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_weight_help);
	}

	@Override
	public void onDataResonse(BaseHttpResult data) {
	}

}

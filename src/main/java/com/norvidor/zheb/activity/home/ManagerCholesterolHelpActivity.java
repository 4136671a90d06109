/*
 * Shows a help screen with three collapsible sections, each opened by tapping its header row, plus
 * a link to a purchase page. initUI binds the views and makes this activity their click listener.
 * initState then uses those bound views, so initUI must run first. onClick opens one section and
 * closes the others. The long step picture for the third section is kept in mBitmap until
 * onDestroy recycles it.
 */
package com.norvidor.zheb.activity.home;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.BitmapUtils;

import java.io.IOException;

public class ManagerCholesterolHelpActivity extends YiBaoBaseActivity {
	public CheckBox mCheckBoxOne;
	public CheckBox mCheckBoxTwo;
	public CheckBox mCheckBoxThree;
	private View mViewOne;
	private View mViewTwo;
	private View mViewThree;
	private View mContextViewOne;
	private View mContextViewTwo;
	private ImageView mContextViewThree;
	/**
	 * Decoded step picture shown in the third section; this activity owns it and recycles it in
	 * onDestroy.
	 */
	private Bitmap mBitmap;
	private TextView mTextToBuy;
	private TextView mTvTitleThree;

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setTitle("帮助说明");
		setTitleBarVisible(true);
		// When either helper check is true, the second section is hidden and the third heading is
		// relabelled as item 2, so the numbers still run in order.
		if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
			mViewTwo.setVisibility(View.GONE);
			mTvTitleThree.setText("2.测量尿酸的正确步骤?");
		}
		try {
			// On IOException the trace is printed and the third section's image is left unset, so
			// opening that section shows no picture.
			mBitmap = BitmapUtils.loadLongPic(this, R.drawable.caozuobuzhou);
			mContextViewThree.setImageBitmap(mBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void initUI() {
		mCheckBoxOne = (CheckBox)findViewById(R.id.checkbox_one);
		mViewOne = findViewById(R.id.blood_pressure_oneview);
		mContextViewOne = findViewById(R.id.context_one_view);
		mCheckBoxTwo = (CheckBox)findViewById(R.id.checkbox_two);
		mViewTwo = findViewById(R.id.blood_pressure_twoview);
		mContextViewTwo = findViewById(R.id.context_two_view);
		mCheckBoxThree = (CheckBox)findViewById(R.id.checkbox_three);
		mViewThree = findViewById(R.id.blood_pressure_threeview);
		mContextViewThree = (ImageView) findViewById(R.id.context_three_view);
		mTextToBuy = (TextView) findViewById(R.id.to_buy);
		mTvTitleThree = (TextView) findViewById(R.id.tv_title_three);
		// Clicks on the header rows, not on the checkboxes, drive the toggling in onClick.
		mViewOne.setOnClickListener(this);
		mViewTwo.setOnClickListener(this);
		mViewThree.setOnClickListener(this);
		mTextToBuy.setOnClickListener(this);

	}

	@Override
	public void onClick(View view) {
		// Each header toggles like an accordion. Tapping an open header only closes it. Tapping a
		// closed one checks it, clears the other two and hides their content. Example: with
		// section one open, tapping header three unchecks one, hides its content and shows section
		// three.
		if (view == mViewOne) {
			if (mCheckBoxOne.isChecked()) {
				mCheckBoxOne.setChecked(false);
			} else {
				mCheckBoxOne.setChecked(true);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			// This runs in both branches, so the section's content always matches its checkbox
			// after the toggle.
			mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mViewTwo) {
			if (mCheckBoxTwo.isChecked()) {
				mCheckBoxTwo.setChecked(false);
			} else {
				mCheckBoxTwo.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mViewThree) {
			if (mCheckBoxThree.isChecked()) {
				mCheckBoxThree.setChecked(false);
			} else {
				mCheckBoxThree.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxTwo.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mTextToBuy) {
			// Opens the equipment page, passing a fixed code.
			ActivityUtils.gotoNewEquipment(this, "xysx01");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this help screen is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// This layout supplies every id that initUI looks up. If an id is missing, findViewById
		// returns null and the later listener calls fail.
		setContentView(R.layout.activity_manager_cholesterol_help);
	}

	@Override
	public void onDestroy() {
		// The isRecycled check keeps the bitmap from being recycled twice. Nulling the field drops
		// the reference before the superclass teardown runs.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap = null;
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {

	}

}

/*
 * Shows a help screen with four collapsible sections and a link to a purchase page. The third
 * section holds a long step picture and the fourth holds a text view. initUI binds the views and
 * registers this activity for clicks on the four header rows and the buy link. initState uses
 * those bound views, so it depends on initUI having run first. onClick opens one section and
 * closes all the others. The step picture is kept in mBitmap until onDestroy recycles it.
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

public class ManagerUricAcidHelpV2Activity extends YiBaoBaseActivity {
	public CheckBox mCheckBoxOne;
	public CheckBox mCheckBoxTwo;
	public CheckBox mCheckBoxThree;
	/**
	 * Tracks whether the fourth section, the one opened by mViewAttentionMatter, is open.
	 */
	private CheckBox mCheckBoxFour;
	private View mViewOne;
	private View mViewTwo;
	private View mViewThree;
	private View mViewAttentionMatter;
	private View mContextViewOne;
	private View mContextViewTwo;
	private ImageView mContextViewThree;
	/**
	 * Body of the fourth section. Its visibility follows mCheckBoxFour.
	 */
	private TextView mTextFour;
	/**
	 * Decoded step picture for the third section; this activity owns it and recycles it in
	 * onDestroy.
	 */
	private Bitmap mBitmap;
	private TextView mTextToBuy;
	private TextView mTvTitleFour;
	private TextView mTvTitleThree;

	@Override
	public void initManager() {

	}

	@Override
	public void initState() {
		setTitle("帮助说明");
		setTitleBarVisible(true);
		// The picture loads before the card check here. If loading fails, the trace is printed,
		// the image stays unset and the headings are still adjusted.
		try {
			mBitmap = BitmapUtils.loadLongPic(this, R.drawable.caozuobuzhou);
			mContextViewThree.setImageBitmap(mBitmap);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// When the second section is hidden, the third and fourth headings are renumbered to 2 and
		// 3 so the visible numbering stays in order.
		if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
			mViewTwo.setVisibility(View.GONE);
			mTvTitleThree.setText("2.测量尿酸的正确步骤?");
			mTvTitleFour.setText("3.尿酸测量的注意事项?");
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
		// Header row for the fourth section. onClick handles it after the buy link.
		mViewAttentionMatter = findViewById(R.id.attention_matter);
		mCheckBoxFour = (CheckBox)findViewById(R.id.checkbox_four);
		mTextFour = (TextView) findViewById(R.id.context_four_view);
		mTvTitleFour = (TextView) findViewById(R.id.tv_title_four);
		mTvTitleThree = (TextView) findViewById(R.id.tv_title_three);
		mViewOne.setOnClickListener(this);
		mViewTwo.setOnClickListener(this);
		mViewThree.setOnClickListener(this);
		mTextToBuy.setOnClickListener(this);
		mViewAttentionMatter.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Four-way accordion. Tapping an open header only closes it. Tapping a closed header
		// checks it, clears the other three checkboxes and hides their content. Example: with
		// section four open, tapping header two unchecks four, hides mTextFour and shows section
		// two.
		if (view == mViewOne) {
			if (mCheckBoxOne.isChecked()) {
				mCheckBoxOne.setChecked(false);
			} else {
				mCheckBoxOne.setChecked(true);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mCheckBoxFour.setChecked(false);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
				mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
			}
			// This runs in both branches, so section one's visibility always matches its checkbox
			// after the toggle.
			mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mViewTwo) {
			if (mCheckBoxTwo.isChecked()) {
				mCheckBoxTwo.setChecked(false);
			} else {
				mCheckBoxTwo.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mCheckBoxFour.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
				mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mViewThree) {
			if (mCheckBoxThree.isChecked()) {
				mCheckBoxThree.setChecked(false);
			} else {
				mCheckBoxThree.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxFour.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
			}
			mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
		} else if (view == mTextToBuy) {
			// Opens the equipment page, passing a fixed code that differs from the one in the
			// cholesterol help screen.
			ActivityUtils.gotoNewEquipment(this, "ns01");

		} else if(view == mViewAttentionMatter){
			// The fourth section follows the same rule, but its content is the text view mTextFour
			// rather than an image.
			if(mCheckBoxFour.isChecked()){
				mCheckBoxFour.setChecked(false);
			}else{
				mCheckBoxFour.setChecked(true);
				mCheckBoxOne.setChecked(false);
				mCheckBoxTwo.setChecked(false);
				mCheckBoxThree.setChecked(false);
				mContextViewOne.setVisibility(mCheckBoxOne.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewTwo.setVisibility(mCheckBoxTwo.isChecked() ? View.VISIBLE : View.GONE);
				mContextViewThree.setVisibility(mCheckBoxThree.isChecked() ? View.VISIBLE : View.GONE);
			}
			// This runs in both branches, so the text body always matches the fourth checkbox.
			mTextFour.setVisibility(mCheckBoxFour.isChecked() ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake while this help screen is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// This layout must contain every id that initUI looks up, including attention_matter and
		// the fourth-section views.
		setContentView(R.layout.activity_manager_uric_acid_help_v2);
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

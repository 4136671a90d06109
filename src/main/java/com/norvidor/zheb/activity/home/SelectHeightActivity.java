/*
 * Lets the user pick a height on a scrolling number wheel and saves it either to the user's own
 * profile or to a family member's record. The FamilyExtra in the launch intent supplies the
 * starting height, and its is_self flag decides which of two requests the complete button sends.
 * Setup has to run in order: initUI finds the views, initManager builds the wheel at a default
 * position, and initState then moves it to the stored height. The server result arrives in
 * onDataResonse, which updates the matching local cache, returns RESULT_OK and closes the screen,
 * or shows a toast and stays open on failure.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.protocal.user.request.JbuModifyUserRequest;
import com.norvidor.protocal.user.request.entity.JbuModifyUserEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.view.wheel.OnWheelChangedListener;
import com.norvidor.zheb.view.wheel.WheelView;
import com.norvidor.zheb.view.wheel.adapter.NumericWheelAdapter;

import java.math.BigDecimal;

/**
 * 选择身高
 */
public class SelectHeightActivity extends YiBaoBaseActivity {
	/**
	 * Adapter for the values MIN to MAX; the changing listener reads its big and small text sizes.
	 */
	NumericWheelAdapter	mAdapter;
	public static final String EXTRA_FAMILY = "family";

	View mViewBack;
	View mIvBack;
	/**
	 * Bounds of the wheel, in the same units as the stored height; MAX also caps the value
	 * accepted in updateHeight.
	 */
	private static final int MAX = 400;
	private static final int MIN = 40;
	WheelView mWheelHeight;
	View mBtnComplete;
	/**
	 * Read from the launch intent in onCreate; initState and updateHeight use it, so the activity
	 * must be started with one, as getLaunchIntent does.
	 */
	FamilyExtra mFamilyExtra;


	private float getCurrentHeight() {
		float result = 0f;
		try {
			// Wheel index maps to height as index + MIN. For example, index 130 gives 170 and
			// index 0 gives 40. initState applies the inverse, so both must change together.
			result = mWheelHeight.getCurrentItem() + MIN;
		} catch (Exception e){
			// no valid selection; height stays 0
		}
		return result;
	}

	@Override
	public void initManager() {
		// mWheelHeight must already be set by initUI at this point.
		mAdapter = new NumericWheelAdapter(this, MIN, MAX);
		mWheelHeight.setVisibleItems(5);
		mWheelHeight.setLineShader(BitmapFactory.decodeResource(getResources(), R.drawable.line_shader));
		mWheelHeight.setProvinceLineBorder(getResources().getColor(com.norvidor.base_ui.R.color.text_blue));
		mAdapter.setItemPadding(0);
		// Three shades: index 0 for the selected item, 1 for its direct neighbours and 2 for the
		// rest; the listener below reuses this same array.
		final int []textColors = {Color.parseColor("#0998FD"), Color.parseColor("#9ED8FF"), Color.parseColor("#D2EDFF")};

		mAdapter.setTextColors(textColors);
		mAdapter.setCurTextSize(65);
		mAdapter.setOtherTextSize(60);
		mWheelHeight.setViewAdapter(mAdapter);
		// On every position change, each child TextView of the wheel layout is restyled. The child
		// showing the selected value gets colour 0 and the big size, the children on either side
		// get colour 1, and all others get colour 2; both of those use the small size.
		mWheelHeight.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				//刷新滚动视图中文字的效果
				ViewGroup container = wheel.getLayout();
				if (container != null) {
					int count = container.getChildCount();
					for (int i = 0; i < count; i++) {
						TextView tv = null;
						try {
							// A child that is not a TextView throws here; the catch below logs it
							// and moves on to the next child.
							tv = (TextView) container.getChildAt(i);
							if (oldValue > newValue) {
								// Near the top the layout starts at item 0, so the selected child
								// index equals newValue. For example, with 7 children and newValue
								// 2, child 2 is big and children 1 and 3 are the neighbours.
								if (count / 2 > newValue) {
									if (i == newValue) {
										tv.setTextColor(textColors[0]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
									} else if (i == newValue + 1 || i == newValue - 1) {
										tv.setTextColor(textColors[1]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
									} else {
										tv.setTextColor(textColors[2]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
									}
								} else {
									if (newValue >= MAX - 1 - count / 2) {
										int nIndex = count - (MAX - newValue);
										if (i == nIndex) {
											tv.setTextColor(textColors[0]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
										} else if (i == nIndex + 1 || i == nIndex - 1) {
											tv.setTextColor(textColors[1]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										} else {
											tv.setTextColor(textColors[2]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										}
									} else {
										// In the middle, while scrolling up, child count / 2 - 1
										// is treated as selected; with 7 children that is child 2,
										// with neighbours 1 and 3.
										if (i == count / 2 - 1) {
											tv.setTextColor(textColors[0]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
										} else if (i == count / 2 || i == count / 2 - 2) {
											tv.setTextColor(textColors[1]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										} else {
											tv.setTextColor(textColors[2]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										}
									}
								}
							} else {
								if (count / 2 > newValue) {
									if (i == newValue) {
										tv.setTextColor(textColors[0]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
									} else if (i == newValue + 1 || i == newValue - 1) {
										tv.setTextColor(textColors[1]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
									} else {
										tv.setTextColor(textColors[2]);
										tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
									}
								} else {
									if (newValue >= MAX - count / 2) {
										int nIndex = count - (MAX - newValue);
										if (i == nIndex) {
											tv.setTextColor(textColors[0]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
										} else if (i == nIndex + 1 || i == nIndex - 1) {
											tv.setTextColor(textColors[1]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										} else {
											tv.setTextColor(textColors[2]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										}
									} else {
										// Scrolling down in the middle uses child count / 2
										// instead; with 7 children that is child 3, with
										// neighbours 2 and 4.
										if (i == count / 2) {
											tv.setTextColor(textColors[0]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeBig()));
										} else if (i == count / 2 - 1 || i == count / 2 + 1) {
											tv.setTextColor(textColors[1]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										} else {
											tv.setTextColor(textColors[2]);
											tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (mAdapter.getTextSizeSmall()));
										}
									}
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});

		// This is the default position before any stored height is applied, which is height 169 by
		// the mapping above.
		mWheelHeight.setCurrentItem(129);

	}

	@Override
	public void initState() {
		// The stored height is a BigDecimal, and intValue drops any fraction, so 170.6 selects
		// 170.
		BigDecimal bdWeight = mFamilyExtra.user_height;
		if(bdWeight != null){
			int weight = bdWeight.intValue();
			if(weight >= MIN && weight <= MAX){
				// This is the inverse of getCurrentHeight: 170 gives index 130. Heights above MAX
				// or below MIN are ignored, so the default index stays.
				mWheelHeight.setCurrentItem(weight - MIN);
			}
		}
	}

	@Override
	public void initUI() {
		// The back area, the back icon and the complete button all route to onClick.
		mViewBack = findViewById(R.id.layout_back_area);
		mIvBack = findViewById(R.id.iv_back);
		mViewBack.setOnClickListener(this);
		mIvBack.setOnClickListener(this);
		mWheelHeight = findViewById(R.id.wheel_height);
		mBtnComplete = findViewById(R.id.btn_complete);
		mBtnComplete.setOnClickListener(this);

		mWheelHeight.setDrawShadows(false);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		if(result != null) {
			if (result instanceof JbuModifyUserRequest.Result) {
				// The loading indicator shown in updateHeight is hidden whether or not the save
				// succeeded.
				setLoadingVisible(false);
				if (((JbuModifyUserRequest.Result) result).ret_code == 0) {
					// Local user state gets the height read again from the wheel, not the value
					// that was sent, and height is the only non-null argument.
					UserStateHelper.getInstance().updateUser(null, null, null,
							null, getCurrentHeight(), null, null);
					// The caller receives RESULT_OK together with the unchanged launch intent.
					setResult(RESULT_OK, getIntent());
					finish();
				}
				else {
					Toaster.show("保存失败");
				}
			}

			if(result instanceof JbuModifyFamilyRequest.Result) {
				setLoadingVisible(false);
				JbuModifyFamilyRequest.Result familyResult = (JbuModifyFamilyRequest.Result)result;
				if(familyResult.ret_code == 0) {
					// The family returned by the server, not mFamilyExtra, goes into the family
					// list cache.
					FamilyListHelper.getInstance().addFamily(familyResult.mFamily); //更新
					setResult(RESULT_OK, getIntent());
					finish();
				} else {
					Toaster.show("保存失败"); //提示错误信息
				}
			}
		}
	}
	@Override
	public void onClick(View v) {
		if(v == mBtnComplete) {
			updateHeight();
		} else if (v == mViewBack || v == mIvBack) {
			// Leaving by back sets no result, so the caller sees RESULT_CANCELED.
			finish();
		}
	}

	private void updateHeight(){
		float fHeight = getCurrentHeight();
		// Zero comes from getCurrentHeight only when reading the wheel throws; any valid index
		// gives at least MIN, which is 40.
		if(fHeight <= 0){
			Toaster.show("请选择您的身高");
		}
		else if (fHeight > MAX) {
			Toaster.show("请选择正常范围的身高值");
		} else {
			// For the user's own profile, the height goes in an entity posted under the request's
			// key; otherwise the family request carries family_id alongside the height.
			if (mFamilyExtra.is_self) { //本人
				JbuModifyUserRequest request = new JbuModifyUserRequest();
				JbuModifyUserEntity entity = new JbuModifyUserEntity();
				entity.setUser_height(fHeight);
				addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
			} else {
				JbuModifyFamilyRequest request = new JbuModifyFamilyRequest();
				request.setFamily_id(mFamilyExtra.family_id);
				request.setUser_height(fHeight);
				addRequest(request, new PostDataCreator().getPostData(request));
			}
			// Loading is shown after the request is queued and is cleared in onDataResonse.
			setLoadingVisible(true);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// The extra is read before setContentView; getLaunchIntent is what places it.
		mFamilyExtra = (FamilyExtra) intent.getSerializableExtra(EXTRA_FAMILY);
		setContentView(R.layout.activity_select_height);
	}

	/**
	 * Builds the intent that carries the FamilyExtra under EXTRA_FAMILY; since the screen reports
	 * success through setResult, callers that need that must start it for a result.
	 */
	public static Intent getLaunchIntent(Context context, FamilyExtra familyExtra) {
		Intent intent = new Intent(context, SelectHeightActivity.class);
		intent.putExtra(EXTRA_FAMILY, familyExtra);
		return intent;
	}
}

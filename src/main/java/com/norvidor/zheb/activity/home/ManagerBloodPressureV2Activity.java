/*
 * Runs a Bluetooth blood-pressure screen: the user picks the family member from a gallery and sees
 * a two-page instruction pager with a dot indicator, while Bluetooth state and readings arrive
 * through the BTDeviceScanActivity base. updateState switches the layout among Bluetooth-off,
 * ready, connected and timed-out states. A 30-second Handler message turns the ready state into
 * the timed-out one if nothing cancels it first. A live reading, or the last stored record fetched
 * by request, is forwarded with the selected member to MeasureBloodPressureV2Activity. A
 * FamilyListHelper observer rebuilds the gallery when the family list changes and selects a newly
 * added member.
 */
package com.norvidor.zheb.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastBloodPressureRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.VideoPlaySeekBarActivity;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.activity.home.adapter.FamilyGalleryBloodSugarAdapter;
import com.norvidor.zheb.activity.home.adapter.PressureViewPageAdapter;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodPressureData;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

public class ManagerBloodPressureV2Activity extends BTDeviceScanActivity {

	private static final int REQUEST_ADD_CODE = 100;
	/**
	 * The only message code mHandler handles; removeMessages with it cancels a pending timeout.
	 */
	private static final int MESSAGE_TIMEOUT = 1;

	/**
	 * Created with no Looper argument, so it runs on the thread that created the activity, and
	 * updateState is called there when the delayed timeout arrives.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message message) {
			if (message.what == MESSAGE_TIMEOUT) {
				// 2: connection timed out
				updateState(2);
			}
		}
	};

	private PressureViewPageAdapter mViewPageAdapter;

	private Gallery mGallery;
	private ViewPager mViewPager;
	private View mViewLastRecord;
	private View mViewHelp;
	private View mViewBuyDevices;
	private Button mBtnOpenBlueTooth;
	private Button mBtnDemonstrationVideo;
	private View mViewOpenBlueTooth;
	private View mViewClose;
	private View mViewAddFamily;
	private View mViewAlert;
	private TextView mTextAlert;

	/**
	 * Holds the indicator dots; updateIndicator expects at least two ImageView children, which
	 * initIndicator adds.
	 */
	private ViewGroup mViewOrigin;
	private Observer mObserver;
	private FamilyGalleryBloodSugarAdapter mFamilyGalleryAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_manager_blood_pressur_v2);
	}

	@Override
	public void onDestroy() {
		// Cancels any pending timeout so updateState is not called after the activity is
		// destroyed.
		mHandler.removeMessages(MESSAGE_TIMEOUT);
		super.onDestroy();
		// The observer is created in initManager; removing it stops the shared helper from calling
		// into this activity after it is gone.
		if (mObserver != null) {
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		// menuId is not checked, so any menu click opens the health monitor for the selected
		// member, and nothing happens if no member is selected.
		FamilyExtra familyExtra = getSelectFamilyExtra();
		if (familyExtra != null) {
			startActivity(HealthMonitorActivity.getLauncherIntent(this, familyExtra, 0));
		}

	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Only the last-blood-pressure response is handled. The loading indicator shown by
		// queryLastRecord is hidden before the result code is checked, so a non-zero ret_code just
		// ends loading without a message.
		if (result != null && result instanceof JbGetLastBloodPressureRequest.Result) {
			setLoadingVisible(false);
			JbGetLastBloodPressureRequest.Result bpResult = (JbGetLastBloodPressureRequest.Result) result;
			if (bpResult.ret_code == 0) {
				// When no record is returned, a toast asks the user to measure instead of opening
				// the result screen.
				if (bpResult.mBloodPressure != null) {
					FamilyExtra familyExtra = getSelectFamilyExtra();
					Intent intent = new Intent(this, MeasureBloodPressureV2Activity.class);
					intent.putExtra("family", familyExtra);
					intent.putExtra("bloodpressure", bpResult.mBloodPressure);
					// A stored record travels under "bloodpressure" with singleview true, while
					// live readings from onBTDataReceived travel under "data" with singleview
					// false.
					intent.putExtra("singleview", true);
					startActivity(intent);
				} else {
					Toaster.show("还没有记录哦，去测一下~");
				}
			}
		}

	}

	@Override
	public BTDeviceSupport.DeviceType getDeviceType() {
		return BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
	}

	@Override
	public void onBTDataReceived(BTData btData) {
		// The instanceof check also rejects null, and data that is not blood pressure is ignored.
		// Each reading opens a new result screen for the member selected at that moment.
		if (btData != null && btData instanceof BloodPressureData) {
			Intent intent = new Intent(this, MeasureBloodPressureV2Activity.class);
			intent.putExtra("family", getSelectFamilyExtra());
			intent.putExtra("data", btData);
			intent.putExtra("singleview", false);
			startActivity(intent);
		}
	}

	@Override
	public FamilyExtra getSelectFamilyExtra() {
		// The result depends on the gallery's current selection, so changing the member before a
		// reading arrives changes which member is sent with it. Callers null-check the result.
		int index = mGallery.getSelectedItemPosition();
		return mFamilyGalleryAdapter.getItem(index);
	}

	private void updateIndicator(int index) {
		// Fixed at two dots to match initIndicator. For example, page 1 gives dot 0 the zheye
		// background and dot 1 zheyetwo.
		for (int i = 0; i < 2; i++) {
			ImageView imageView = (ImageView) mViewOrigin.getChildAt(i);
			if (i == index) {
				imageView.setBackgroundResource(R.drawable.zheyetwo);
			} else {
				imageView.setBackgroundResource(R.drawable.zheye);
			}
		}
	}

	@SuppressLint("NewApi")
	private void initIndicator() {
		// Old dots are cleared first so repeated calls never hold more than two.
		mViewOrigin.removeAllViews();
		for (int i = 0; i < 2; i++) {
			ImageView imageView = new ImageView(this);
			// Every dot starts with the zheyetwo background; initState then calls
			// updateIndicator(0) to set the real highlight.
			imageView.setBackground(getResources().getDrawable(R.drawable.zheyetwo));
			LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(18, 20));
			ll.leftMargin = 6;
			ll.rightMargin = 6;

			mViewOrigin.addView(imageView, ll);
		}
		// Scaling runs once, after both dots and their margins have been added.
		ResolutionUtils.scale(mViewOrigin);
	}
	private void queryLastRecord() {
		FamilyExtra familyExtra = getSelectFamilyExtra();
		// With no selected member, no request is sent and the loading indicator stays hidden.
		if (familyExtra != null) {
			JbGetLastBloodPressureRequest req = new JbGetLastBloodPressureRequest();
			// Both the tag and the target user are the member's user id; the response is handled
			// in onDataResonse.
			req.setTag(familyExtra.member_user_id);
			req.setGet_user_id(familyExtra.member_user_id);
			PostDataCreator createPostApi = new PostDataCreator();
			addRequest(req, createPostApi.getPostData(req));
			setLoadingVisible(true);
		}
	}
	@Override
	public void initManager() {
		// This uses mGallery and mViewPager, so initUI must have run first. Each new position is
		// passed to the adapter, and the list is redrawn.
		mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				mFamilyGalleryAdapter.setSelection(position);
				mFamilyGalleryAdapter.notifyDataSetChanged();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		mFamilyGalleryAdapter = new FamilyGalleryBloodSugarAdapter(this);
		// The gallery lists FamilyListHelper members first, then FcFamilyListHelper ones. The
		// observer rebuilds the list in the same order so that positions keep matching.
		List<FamilyExtra> familyExtras = new ArrayList<FamilyExtra>();
		familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
		familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
		mFamilyGalleryAdapter.update(familyExtras);
		mGallery.setAdapter(mFamilyGalleryAdapter);

		mViewPageAdapter = new PressureViewPageAdapter();
		mViewPageAdapter.update(this, "blood_pressure");
		mViewPager.setAdapter(mViewPageAdapter);
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the dot indicator in step with the visible instruction page.
				updateIndicator(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
		mObserver = new Observer() {
			@Override
			public void update(Observable observable, Object data) {
				// Other notification values are ignored, and the Integer check also filters out
				// null.
				if (data != null && data instanceof Integer) {
					Integer what = (Integer) data;
					// 17: family list changed
					if (what == 17) {
						List<FamilyExtra> familyExtras = new ArrayList<FamilyExtra>();
						familyExtras.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
						familyExtras.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
						mFamilyGalleryAdapter.update(familyExtras);
						mFamilyGalleryAdapter.notifyDataSetChanged();
						// After rebuilding, a just-added family is looked up by family_id and
						// selected; Objects.equals compares null ids without throwing. If nothing
						// matches, this code leaves the gallery position unchanged.
						Family add = FamilyListHelper.getInstance().
								getAddFamilyResult();
						if(add!=null){
							int size = familyExtras.size();
							for(int i =0;i<size;i++){
								if(Objects.equals(familyExtras.get(i).family_id,add.getFamily_id())){
									mGallery.setSelection(i);
									break;
								}
							}
						}
					}
				}
			}
		};
		// Removed again in onDestroy.
		FamilyListHelper.getInstance().addObserver(mObserver);

	}

	@Override
	public void initState() {
		setTitle("血压监测");
		setTitleBarVisible(true);
		initBluetooth();
		setTitleMenu(0, "历史记录");
		// The dots must exist before updateIndicator(0) highlights the first one.
		initIndicator();
		updateIndicator(0);
	}

	@Override
	public void initUI() {

		mGallery = findViewById(R.id.gallery_family);
		mViewPager = findViewById(R.id.open_pressure_viewpager);
		mViewLastRecord = findViewById(R.id.view_last_record);
		mViewHelp = findViewById(R.id.view_help);
		mViewBuyDevices = findViewById(R.id.iv_buy_devices);
		mViewLastRecord.setOnClickListener(this);
		mViewHelp.setOnClickListener(this);
		mViewBuyDevices.setOnClickListener(this);
		mViewLastRecord.setOnClickListener(this);
		mViewOrigin = findViewById(R.id.pressure_view);
		mViewOpenBlueTooth = findViewById(R.id.pressure_open_bluetooth);
		mBtnOpenBlueTooth = findViewById(R.id.openbluetooth_btn);
		mViewAlert = findViewById(R.id.view_alert);
		mTextAlert = findViewById(R.id.text_alert);
		mViewClose = findViewById(R.id.image_close);
		mViewAddFamily = findViewById(R.id.view_add_family);
		mBtnDemonstrationVideo = findViewById(R.id.demonstration_video);
		mBtnDemonstrationVideo.setOnClickListener(this);
		mBtnOpenBlueTooth.setOnClickListener(this);
		mTextAlert.setOnClickListener(this);
		mViewClose.setOnClickListener(this);
		mViewAddFamily.setOnClickListener(this);
	}

	@Override
	public void onBTStateChanged(int state) {
		updateState(state);
	}

	// state: -1 bluetooth off, 0 bluetooth on, 1 connected, 2 connection timed out
	private void updateState(int state) {
		// State -1 hides every measuring view and shows only the open-Bluetooth prompt. States 0,
		// 1 and 2 all show the pager, dots, last-record, help and buy views with a different
		// alert. Only state 0 starts the timer; the others cancel it, so connecting or turning
		// Bluetooth off within 30 seconds prevents the timeout. Any other value changes nothing
		// except the buy-view rule at the end.
		if (state == -1) {
			mViewOpenBlueTooth.setVisibility(View.VISIBLE);
			mViewPager.setVisibility(View.GONE);
			mViewOrigin.setVisibility(View.GONE);
			mViewLastRecord.setVisibility(View.GONE);
			mViewHelp.setVisibility(View.GONE);
			mViewBuyDevices.setVisibility(View.GONE);
			mViewAlert.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if (state == 1) {
			mTextAlert.setText("蓝牙连接成功，请开始测量");
			mViewAlert.setVisibility(View.VISIBLE);
			mViewClose.setVisibility(View.VISIBLE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		} else if (state == 0) {
			mTextAlert.setText("蓝牙已打开，请按照图示开始测量");
			mViewAlert.setVisibility(View.VISIBLE);
			mViewClose.setVisibility(View.VISIBLE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
			// Removing first means re-entering state 0 restarts the 30-second countdown instead of
			// queueing a second timeout.
			mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30 * 1000);
		} else if (state == 2) {
			mTextAlert.setText("蓝牙连接超时，查看帮助 ?");
			mViewAlert.setVisibility(View.VISIBLE);
			// The timed-out alert has no close button; the alert text itself is the click target
			// that onClick handles.
			mViewClose.setVisibility(View.GONE);
			mViewAlert.setAnimation(AnimHelper.moveToViewBottom());
			mViewOpenBlueTooth.setVisibility(View.GONE);
			mViewPager.setVisibility(View.VISIBLE);
			mViewOrigin.setVisibility(View.VISIBLE);
			mViewLastRecord.setVisibility(View.VISIBLE);
			mViewHelp.setVisibility(View.VISIBLE);
			mViewBuyDevices.setVisibility(View.VISIBLE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}
		// This runs after every state, so the buy view stays hidden when hasNoCard is set, even in
		// states that just made it visible.
		if(hasNoCard) {
			mViewBuyDevices.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mBtnOpenBlueTooth) {
			doReSearch();

		}

		// The text comparison limits this to the timed-out alert. Tapping it hides the alert,
		// starts a fresh 30-second timeout and opens the help page, so if there is still no
		// connection 30 seconds later, state 2 shows again.
		if (v == mTextAlert && mTextAlert.getText().toString().equals("蓝牙连接超时，查看帮助 ?")) {
			mViewAlert.setVisibility(View.GONE);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
			mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 30 * 1000);
			Intent intent = new Intent(this, ManagerBloodPressureHelpV2Activity.class);
			startActivity(intent);
        }
		
		if (v == mViewAddFamily) {
			startActivity(new Intent(this, AddFamilySelectedListActivity.class));
		}
		if (v == mViewLastRecord) {
			// Only sends the request; the result screen or toast comes from onDataResonse.
			queryLastRecord();
		}
		if (v == mViewHelp) {
			Intent intent = new Intent(ManagerBloodPressureV2Activity.this, ManagerBloodPressureHelpV2Activity.class);
			startActivity(intent);
		} else if (v == mViewBuyDevices) {
			ActivityUtils.gotoNewEquipment(this,"xy03");
		}

		if (v == mViewClose) {
			// Hides only the alert; the timeout timer keeps running.
			mViewAlert.setVisibility(View.GONE);
		}
		if (v == mBtnDemonstrationVideo) {
			startActivity(VideoPlaySeekBarActivity.getVideoIntent(this,"https://video.example/xyj.mp4",0));
		}
	}
}

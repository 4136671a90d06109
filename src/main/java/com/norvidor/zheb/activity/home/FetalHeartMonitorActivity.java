/*
 * Shows a day-by-day pregnancy view for one family member and drives the Bluetooth search for a
 * fetal heart device. Startup reads the member and pregnancy extras, then requests that member's
 * current pregnancy record. The reply either opens another screen and may close this one, or it
 * stores the record, loads the local pregnancy table off the UI thread and shows the current day.
 * The arrows, the today button and the family picker either redraw from mCurPregnancyDay or
 * request the record for another member. Bluetooth callbacks from the base scan activity feed
 * updateState, whose integer state picks which of five status layouts is visible and sets or
 * cancels a delayed timeout message on mHandler.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvidor.base_ui.R;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.PregnancyInfo;
import com.norvidor.protocal.foreground.model.PregnancyStateInfo;
import com.norvidor.protocal.foreground.request.JbGetCurrPregnancyInfoRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.zheb.activity.dialog.AnalyzeBabyPositionDialog;
import com.norvidor.zheb.activity.dialog.FamilyListDialog;
import com.norvidor.zheb.activity.dialog.FetalHeartGuideDialog;
import com.norvidor.zheb.activity.dialog.FetalHeartMonitoMenuDialog;
import com.norvidor.zheb.activity.family.AddFamilySelectedListActivity;
import com.norvidor.zheb.bluetooth.FetalHeartScanActivity;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.provider.PregnancyDbManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ImageCircleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

/**胎心监护*/
public class FetalHeartMonitorActivity extends FetalHeartScanActivity{
	public static final String EXTRA_FAMILY = "family";
	public static final String EXTRA_PREGNANCYINFO = "pregnancyinfo";

	/**
	 * The pregnancy day now on screen, taken from the table record that was found. It can differ
	 * from mPregnancyInfo's day, which is today, once the arrows are used.
	 */
	private int mCurPregnancyDay;
	/**
	 * Request code for the monitoring screen; onActivityResult only reads the connection flag when
	 * this code comes back.
	 */
	public static final int REQUEST_STATE_CONNECTED = 1169;

	private BTDevice mBluetoothDevice;
	private Handler mHandler = new MyHandler(this);
	/**
	 * Last value passed to updateState; -1 until the first Bluetooth callback. The restart buttons
	 * in onClick check it before searching again.
	 */
	private int mCurState = -1;
	private FamilyExtra mFamilyExtra;
	private PregnancyInfo mPregnancyInfo;
	private static final int MESSAGE_TIMEOUT = 1;

	/**
	 * Indexed by Calendar.DAY_OF_WEEK minus one, so entry 0 matches Calendar.SUNDAY (1) and entry
	 * 6 matches Saturday (7).
	 */
	private static final String[] mWeeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	ImageCircleView mAvatar;
	AnalyzeBabyPositionDialog mAnalyzeBabyPositionDialog;
	FamilyListDialog mFamilyListDialog;
	FetalHeartMonitoMenuDialog mFetalHeartMonitoMenuDialog;
	View mTodayBefore, mToadyAfter;
	TextView mTvCycle, mTvTime, mTvHistory;
	ImageView mIvBabyState, mIvIsBabyBirth;
	Button mBtnToday;

	TextView mTvHeight, mTvIntervalDay, mTvWeight;
	TextView mTvBabyChanged, mTvMomChanged;
	View mLayoutBabyBirthState;

	View mViewHelp, mViewBuy;

	View mLayoutNoOpenBluetooth;

	TextView mTvOpenBluetooth;

	View mLayoutSearchSuccess;

	TextView mTvSequence, mTvSequenceValue;

	Button mBtnStartMeasure;

	View mLayoutSearchFailed;

	ImageView mIvSearFailed;
	Button mBtnRestartSearch;

	View mLayoutSearching;

	View mLayoutOutTime;
	TextView mTvReconnect;

	View mLayoutAllInfo;

	private Observer mObserver;

	/**
	 * Static, so it holds no hidden reference to the activity. The activity is reached only
	 * through a weak reference, so a pending 180-second timeout message does not keep a closed
	 * screen alive.
	 */
	public static class MyHandler extends Handler{
		private WeakReference<FetalHeartMonitorActivity> mReference;

		public MyHandler(FetalHeartMonitorActivity activity){
			mReference = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			FetalHeartMonitorActivity activity = mReference.get();
			// The reference is empty once the activity has been collected; a late message is then
			// dropped.
			if (activity != null){
				switch (msg.what){
					case MESSAGE_TIMEOUT:
						// The search timed out, so the failed layout is shown, as if the scan had
						// reported state 2.
						activity.updateState(2);
						break;
				}
			}
		}
	}

	/**
	 * Both values go in as extras and are read back with getSerializableExtra in onCreate and
	 * onNewIntent, so each must be Serializable. A null pregnancyInfo is allowed; the record is
	 * fetched again in initState anyway.
	 */
	public static Intent getLancherIntent(Context context, FamilyExtra familyExtra, PregnancyInfo pregnancyInfo){
		Intent intent = new Intent(context, FetalHeartMonitorActivity.class);
		intent.putExtra(EXTRA_PREGNANCYINFO, pregnancyInfo);
		intent.putExtra(EXTRA_FAMILY, familyExtra);
		return intent;
	}

	@Override
	public void initUI() {
		mAvatar = (ImageCircleView) findViewById(com.norvidor.zheb.R.id.iv_avatar);
		mTodayBefore = findViewById(com.norvidor.zheb.R.id.iv_arrow_left);
		mToadyAfter = findViewById(com.norvidor.zheb.R.id.iv_arrow_right);
		mTvCycle = (TextView) findViewById(com.norvidor.zheb.R.id.tv_cycle);
		mTvTime = (TextView) findViewById(com.norvidor.zheb.R.id.tv_time);
		mTvHistory = (TextView) findViewById(com.norvidor.zheb.R.id.tv_history);
		mIvBabyState = (ImageView) findViewById(com.norvidor.zheb.R.id.iv_fetalheart_baby_state);

		mAvatar.setOnClickListener(this);
		mTodayBefore.setOnClickListener(this);
		mToadyAfter.setOnClickListener(this);
		mTvHistory.setOnClickListener(this);

		mIvIsBabyBirth = (ImageView) findViewById(com.norvidor.zheb.R.id.iv_baby_birty_state);
		mIvIsBabyBirth.setOnClickListener(this);

		mBtnToday = (Button) findViewById(com.norvidor.zheb.R.id.btn_today);
		mBtnToday.setOnClickListener(this);

		mTvHeight = (TextView) findViewById(com.norvidor.zheb.R.id.tv_baby_height);
		mTvIntervalDay = (TextView) findViewById(com.norvidor.zheb.R.id.tv_interval_time);
		mTvWeight = (TextView) findViewById(com.norvidor.zheb.R.id.tv_baby_weight);

		mTvBabyChanged = (TextView) findViewById(com.norvidor.zheb.R.id.tv_baby_changed);
		mTvMomChanged = (TextView) findViewById(com.norvidor.zheb.R.id.tv_mom_changed);
		mTvBabyChanged.setOnClickListener(this);
		mTvMomChanged.setOnClickListener(this);

		mLayoutBabyBirthState = findViewById(com.norvidor.zheb.R.id.layout_baby_birth);

		mViewHelp = findViewById(com.norvidor.zheb.R.id.iv_help);
		mViewBuy = findViewById(com.norvidor.zheb.R.id.iv_buy_devices);
		mViewHelp.setOnClickListener(this);
		mViewBuy.setOnClickListener(this);

		mLayoutNoOpenBluetooth = findViewById(com.norvidor.zheb.R.id.layout_no_open_bluetooth);

		mTvOpenBluetooth = (TextView) findViewById(com.norvidor.zheb.R.id.tv_open_bluetooth);
		mTvOpenBluetooth.setOnClickListener(this);

		mLayoutSearchSuccess = findViewById(com.norvidor.zheb.R.id.layout_search_success);
		mTvSequence = (TextView) findViewById(com.norvidor.zheb.R.id.tv_sequence);
		mTvSequenceValue = (TextView) findViewById(com.norvidor.zheb.R.id.tv_sequence_value);

		mBtnStartMeasure = (Button) findViewById(com.norvidor.zheb.R.id.btn_start_measure);
		mBtnStartMeasure.setOnClickListener(this);

		mLayoutSearchFailed = findViewById(com.norvidor.zheb.R.id.layout_search_failed);
		mIvSearFailed = (ImageView) findViewById(com.norvidor.zheb.R.id.iv_failed);

		mBtnRestartSearch = (Button) findViewById(com.norvidor.zheb.R.id.btn_research);
		mBtnRestartSearch.setOnClickListener(this);

		mLayoutSearching = findViewById(com.norvidor.zheb.R.id.layout_searching);

		mLayoutOutTime = findViewById(com.norvidor.zheb.R.id.layout_outtime);

		mTvReconnect = (TextView) findViewById(com.norvidor.zheb.R.id.tv_reconn_bluetooth);
		mTvReconnect.setOnClickListener(this);

		mLayoutAllInfo = findViewById(com.norvidor.zheb.R.id.layout_all_info);

	}

	@Override
	public void initManager() {
		// Needs mFamilyExtra already set from the launch intent, because showFamilyInfo reads
		// head_thumb from it directly.
		showFamilyInfo(mFamilyExtra);
		// Kept in a field so onDestroy can unregister it from the singleton helper. Without that,
		// the helper would keep calling into a destroyed activity.
		mObserver = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				if (arg instanceof Integer){
					int msgArg = ((Integer) arg).intValue();
					// 17: a family member was added
					if(msgArg == 17){
						Family addFamily = FamilyListHelper.getInstance().getAddFamilyResult();
						if (addFamily != null){
							FamilyExtra familyExtra = FamilyListHelper.getInstance().convertFamilyExtra(addFamily);
							// Only a member whose family_id differs from the one shown triggers a
							// new request, so adding the current member again causes no reload.
							if (mFamilyExtra == null || !Objects.equals(mFamilyExtra.family_id, familyExtra.family_id)){
								getCurrPregnancyInfo(familyExtra);
							}
						}
					}
				}
			}
		};
		FamilyListHelper.getInstance().addObserver(mObserver);
	}

	@Override
	public void initState() {
		setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.TXJC));
		setTitleBarVisible(true);
		// Menu id 0 is the value onMenuClick matches to open the options dialog.
		setTitleMenu(0, com.norvidor.zheb.R.drawable.fetalheart_more);
		setTitleBarMenuVisible(true);
		mLayoutAllInfo.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mBtnToday.setTextColor(ThemeConfig.getTitleBarColor());

		// Uses the member from the launch intent. The reply in onDataResonse decides whether this
		// screen stays open.
		getCurrPregnancyInfo(mFamilyExtra);

		if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()){
			mViewBuy.setVisibility(View.INVISIBLE);
		}
	}

	private void getCurrPregnancyInfo(FamilyExtra familyExtra){
		JbGetCurrPregnancyInfoRequest currPregnancyInfoRequest = new JbGetCurrPregnancyInfoRequest();
		currPregnancyInfoRequest.setJbu_user_id(familyExtra.member_user_id);
		// The member is attached to the request as tag 0 and read back from the response. The
		// reply therefore always knows which member it belongs to, even if the user switched
		// members while it was in flight.
		currPregnancyInfoRequest.setTag(0, familyExtra);
		addRequest(currPregnancyInfoRequest, new PostDataCreator().getPostData(currPregnancyInfoRequest));
		// The loading indicator is cleared only when a result of this request type arrives in
		// onDataResonse.
		setLoadingVisible(true);
	}

	@Override
	public void onDataResonse(BaseHttpResult result) {
		// Other result types pass through untouched, and the loading indicator stays as it is for
		// them.
		if (result != null && result instanceof JbGetCurrPregnancyInfoRequest.Result){
			setLoadingVisible(false);
			JbGetCurrPregnancyInfoRequest.Result response = (JbGetCurrPregnancyInfoRequest.Result)result;
			if (response.ret_code == 0){
				FamilyExtra familyExtra = (FamilyExtra) response.getTag(0);
				PregnancyInfo pregnancyInfo = response.mPregnancyInfo;
				if (pregnancyInfo != null && pregnancyInfo.getPregnancy_state() != null){
					if (pregnancyInfo.getPregnancy_state() == -1){
						// 预产期数据为空
						startActivity(SetPretictedDateActivity.getLauncherIntent(this, familyExtra, null));
						// The set-date screen always opens, but this screen closes only when the
						// reply is for the member already shown. A reply for a member picked from
						// the dialog leaves the current view open underneath.
						if (Objects.equals(mFamilyExtra.member_user_id, familyExtra.member_user_id)){
							finish();
						}
					}else if (pregnancyInfo.getPregnancy_state() == 1){
						// 状态已生产
						startActivity(FinishPredictedBirthActivity.getIntentLauncherIntent(this,
								pregnancyInfo.getRemark(), familyExtra, pregnancyInfo.getPregnancy_id()));
						finish();
					}else {
						// Only this branch adopts the reply's member and record as the screen's
						// state, so a redirect never replaces mFamilyExtra or mPregnancyInfo.
						mPregnancyInfo = pregnancyInfo;
						mFamilyExtra = familyExtra;
						showFamilyInfo(familyExtra);
						// Bluetooth starts from here on each branch that keeps the screen open,
						// including a failed reply or an empty record.
						showGuideDialog();
						initPregnancyData(pregnancyInfo.getPregnancy_days());
					}
				}else {
					showGuideDialog();
				}
			}else {
				showGuideDialog();
			}
		}
	}

	@Override
	public void onMenuClick(int menuId) {
		super.onMenuClick(menuId);
		if (menuId == 0){
			showMenuDialog();
		}
	}

	private void showMenuDialog(){
		// Built once and reused; the click listener is attached only when it is first created.
		if (mFetalHeartMonitoMenuDialog == null){
			mFetalHeartMonitoMenuDialog = new FetalHeartMonitoMenuDialog(this);
			mFetalHeartMonitoMenuDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Entries are matched by their displayed name rather than by position, so
					// reordering the menu does not change which action runs.
					String name = mFetalHeartMonitoMenuDialog.getMenuName(position);
					if ("预产期设置".equals(name)){
						// The due-date entry does nothing until a pregnancy record has loaded,
						// because the editor is given the current record.
						if (mPregnancyInfo != null){
							startActivity(SetPretictedDateActivity.getLauncherIntent(FetalHeartMonitorActivity.this, mFamilyExtra, mPregnancyInfo));
						}
					}else if ("录制时长设置".equals(name)){
						startActivity(ChangeRecordTimeActivity.getLauncherIntent(FetalHeartMonitorActivity.this));
					}else if ("购买设备".equals(name)){
						buyDeivces();
					}else if ("帮助".equals(name)){
						help();
					}
				}
			});
		}
		mFetalHeartMonitoMenuDialog.show();
	}

	private void buyDeivces(){
		ActivityUtils.goToDeviceShopForFetalHeart(this);
	}

	private void help(){
		startActivity(FetalHeartMonitHelpActivity.getLaunchIntent(this));
	}

	/**
	 * The table load runs on a plain background thread; the screen is only updated back on the UI
	 * thread once the load is done. The day is final so the inner runnables can capture it.
	 */
	private void initPregnancyData(final int day){
		setLoadingVisible(true);
		new Thread(){
			@Override
			public void run() {
				PregnancyDbManager.getInstance().initData(FetalHeartMonitorActivity.this);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						setLoadingVisible(false);
						showPregnancyData(day);
					}
				});
			}
		}.start();
	}

	private void showPregnancyData(int day){
		// Returns before any view is touched while no record is loaded, so the arrow clicks do
		// nothing until the first reply has been handled.
		if (mPregnancyInfo == null) {
			return;
		}
		PregnancyStateInfo pregnancyStateInfo = PregnancyDbManager.getInstance().findPregnancyStateInfo(this, day);
		// The day is taken from the record that was found rather than from the argument, so later
		// arrow clicks step from what is actually on screen.
		mCurPregnancyDay = pregnancyStateInfo.getPregnancy_days();

		// Example: day 45 gives week 6 and 3 days, shown as "6周3天"; day 84 gives week 12 and 0
		// days, shown as "12周".
		int week = mCurPregnancyDay / 7;
		int days = mCurPregnancyDay % 7;
		if (days > 0){
			mTvCycle.setText(week + "周" + days + "天");
		}else {
			mTvCycle.setText(week + "周");
		}

		// Offset from today: viewing one day before the current pregnancy day gives -1, and the
		// date shown is yesterday.
		int distDay = mCurPregnancyDay - mPregnancyInfo.getPregnancy_days();

		Calendar calendar = Calendar.getInstance();
		// Setting a day-of-month outside the month's range rolls into the next or previous month,
		// because Calendar is lenient by default. Day 1 with an offset of -1 becomes the last day
		// of the previous month.
		calendar.set(Calendar.DAY_OF_MONTH,  calendar.get(Calendar.DAY_OF_MONTH) + distDay);
		int weekIndex = calendar.get(Calendar.DAY_OF_WEEK)-1;
		if (weekIndex < 0) {
			weekIndex = 0;
		}
		mTvTime.setText(TimeUtil.getDateMD(calendar.getTime()) + " " + mWeeks[weekIndex]);

		Calendar calendarNow = Calendar.getInstance();
		// Dates are compared as year-month-day strings, so the time of day does not affect whether
		// the shown date is today.
		if (!TimeUtil.getDateYmd(calendar.getTime()).equals(TimeUtil.getDateYmd(calendarNow.getTime()))){
			showTodayBtn();
		}else {
			hideTodayBtn();
		}

		// Example: day 200 shows 80.
		mTvIntervalDay.setText(String.valueOf(280 - mCurPregnancyDay));
		mTvWeight.setText("约" + pregnancyStateInfo.getWeight() + "g");
		mTvHeight.setText("约" + pregnancyStateInfo.getHeight() + "mm");
		mTvBabyChanged.setText(pregnancyStateInfo.getFetuses_desc());
		mTvMomChanged.setText(pregnancyStateInfo.getMum_desc());

		// Based on today's pregnancy day, not on the day being browsed, so paging back does not
		// hide the birth-state layout.
		if (mPregnancyInfo.getPregnancy_days() >= 266){
			setBabyBirthStateVisiable(true);
		}else {
			setBabyBirthStateVisiable(false);
		}

		// Both take the week and day derived from the shown record, so the position dialog and the
		// picture follow the browsed day.
		showAnalyzeBabyPositionDialog(week, days);
		showBabyStatePic(week);
	}

	private void hideTodayBtn(){
		// isShown is true only when the button and all its parents are visible; the guard keeps
		// the slide-out from replaying on a button that is already hidden.
		if (mBtnToday.isShown()){
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_left);
			animation.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Hiding waits for the end of the animation; setting GONE right away would cut
					// the slide-out off before it is drawn.
					mBtnToday.setVisibility(View.GONE);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
			animation.setDuration(300);
			mBtnToday.startAnimation(animation);
		}
	}

	private void showTodayBtn(){
		if (!mBtnToday.isShown()){
			// Made visible before the animation starts, since a GONE view does not draw its
			// slide-in.
			mBtnToday.setVisibility(View.VISIBLE);
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left);
			animation.setDuration(300);
			mBtnToday.startAnimation(animation);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == mAvatar){
			showFamilyListDialog();
		}else if (v == mTodayBefore){
			// Steps one day from the day currently shown; the table lookup decides which record a
			// day beyond its range maps to.
			showPregnancyData(mCurPregnancyDay-1);
		}else if (v == mToadyAfter){
			showPregnancyData(mCurPregnancyDay+1);
		}else if (v == mTvHistory && mPregnancyInfo != null){
			startActivity(MyFetalHeartRecordActivity.getLaunchIntent(FetalHeartMonitorActivity.this, mPregnancyInfo.getPregnancy_id(), mFamilyExtra));
		}else if (v == mBtnToday && mPregnancyInfo != null){
			showPregnancyData(mPregnancyInfo.getPregnancy_days());
		}else if (v == mIvIsBabyBirth && mPregnancyInfo != null){
			// Marks the icon as pressed while the questionnaire is open; onResume puts back the
			// unpressed image on return.
			mIvIsBabyBirth.setImageResource(com.norvidor.zheb.R.drawable.reminders_select4);
			startActivity(BabyBirthQuestionnairActivity.getLauncherIntent(this, mPregnancyInfo.getPregnancy_id(), mFamilyExtra));
		}else if (v == mViewBuy){
			buyDeivces();
		}else if (v == mViewHelp){
			help();
		}else if (v == mTvBabyChanged && mPregnancyInfo != null){
			// The integer argument picks the subject: 1 for the baby-change text and 0 for the
			// mother-change text, both for the day on screen.
			startActivity(StateOfMonOrBabyActivity.getLuancherIntent(this, 1, mCurPregnancyDay));
		}else if (v == mTvMomChanged && mPregnancyInfo != null){
			startActivity(StateOfMonOrBabyActivity.getLuancherIntent(this, 0, mCurPregnancyDay));
		}else if (v == mBtnStartMeasure && mPregnancyInfo != null){
			// A device is passed only if onBTDeviceFound has stored one; the result comes back
			// under REQUEST_STATE_CONNECTED.
			startActivityForResult(FetalHeartBeingMonitoredActivity.getLauncherIntent(this, mPregnancyInfo, mFamilyExtra, mBluetoothDevice), REQUEST_STATE_CONNECTED);
		}else if (v == mTvOpenBluetooth){
			// Each restart control acts only in the states whose layout contains it, or in the
			// initial state -1: open Bluetooth in -1, retry in -1 or 2, reconnect in -1 or 4.
			if (mCurState == -1){
				doReSearch();
			}
		}else if (v == mBtnRestartSearch){
			if (mCurState == -1 || mCurState == 2){
				doReSearch();
			}
		}else if (v == mTvReconnect){
			if (mCurState == -1 || mCurState == 4){
				doReSearch();
			}
		}
	}

	/**显示所有家人信息*/
	private void showFamilyListDialog(){
		// Created once; the pick and add listeners and the avatar restore on dismiss are attached
		// only on that first call.
		if (mFamilyListDialog == null){
			mFamilyListDialog = new FamilyListDialog(this);
			mFamilyListDialog.setOnItemistener(new FamilyListDialog.OnItemListener() {
				@Override
				public void onItemClick(FamilyExtra familyExtra) {
					// Picking the member already shown sends no request; any other member is
					// loaded through the same path as at startup.
					if (mFamilyExtra == null || !Objects.equals(mFamilyExtra.family_id, familyExtra.family_id)){

						getCurrPregnancyInfo(familyExtra);
					}
				}

				@Override
				public void add() {
					Intent intent = new Intent(FetalHeartMonitorActivity.this, AddFamilySelectedListActivity.class);
					startActivity(intent);
				}
			});
			mFamilyListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					mAvatar.setVisibility(View.VISIBLE);
				}
			});
		}
		mFamilyListDialog.show();
		// The avatar is hidden while the dialog is open and made visible again by the dismiss
		// listener.
		mAvatar.setVisibility(View.INVISIBLE);
		// The list is rebuilt on every opening, so members added since the last opening appear.
		// FamilyListHelper's members come first, then those from FcFamilyListHelper.
		List<FamilyExtra> list = new ArrayList<>();
		list.addAll(FamilyListHelper.getInstance().getConvertFamily(true));
		list.addAll(FcFamilyListHelper.getInstance().getConvertFamilyExtra());
		mFamilyListDialog.updateList(list);
	}

	private void showFamilyInfo(FamilyExtra familyExtra){
		if (!TextUtils.isEmpty(familyExtra.head_thumb)){
			ImageLoader.loadImageGlide(mRequestManager, mAvatar, familyExtra.head_thumb);
		}else {
			mAvatar.setImageResource(com.norvidor.zheb.R.drawable.me_message_head_portrait_two);
		}
	}

	/**显示胎位分析*/
	private void showAnalyzeBabyPositionDialog(int week, int day){
		// The dialog appears only on the first day of weeks 12, 24 and 32. Example: day 168 is 24
		// weeks 0 days and shows the second picture with its stage and week range; 24 weeks 1 day
		// shows nothing.
		if (day == 0 && (week == 12 || week == 24 || week == 32)){
			int drawNo = com.norvidor.zheb.R.drawable.fetalheart_position1;
			String stage = "早期";
			String time = "12-24周";
			if (week == 24){
				drawNo = com.norvidor.zheb.R.drawable.fetalheart_position2;
				stage = "中期";
				time = "24-32周";
			}else if (week == 32){
				drawNo = com.norvidor.zheb.R.drawable.fetalheart_position3;
				stage = "晚期";
				time = "32-40周";
			}
			// Built once and reused; each time it is shown it gets the picture and text picked
			// above.
			if(mAnalyzeBabyPositionDialog == null){
				mAnalyzeBabyPositionDialog = new AnalyzeBabyPositionDialog(this);
			}
			mAnalyzeBabyPositionDialog.show();
			mAnalyzeBabyPositionDialog.showPositionInfo(drawNo, stage, time);
		}
	}

	/**显示宝宝状态图片*/
	private void showBabyStatePic(int week){
		// Maps the week to a drawable named "week" plus a number. Weeks above 39 use 39, and 27, 3
		// and 0 use 26, 2 and 1. Example: week 27 loads "week26" and week 41 loads "week39".
		if (week > 39){
			week = 39;
		}else if (week == 27){
			week = 26;
		}else if (week == 3){
			week = 2;
		}else if (week == 0){
			week = 1;
		}

		String bpStrKey = "week" + week;
		String bpStrName = "drawable";
		// The resource is looked up by name at runtime, so the drawable names must follow the
		// "weekN" pattern for every week that can reach this point.
		int bpImgResId = getResources().getIdentifier(bpStrKey, bpStrName, getPackageName());

		mIvBabyState.setImageResource(bpImgResId);
	}

	@Override
	public void onResume() {
		super.onResume();
		mIvIsBabyBirth.setImageResource(com.norvidor.zheb.R.drawable.reminders_select3);
	}

	/**是否显示已生产*/
	private void setBabyBirthStateVisiable(boolean visiable){
		mLayoutBabyBirthState.setVisibility(visiable ? View.VISIBLE : View.GONE);

		// The failed icon's top margin is changed only while the failed layout is on screen. It is
		// 95 scaled units when the birth-state layout is visible and 105 when it is not, scaled by
		// the screen height factor.
		if (mLayoutSearchFailed.isShown()){
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mIvSearFailed.getLayoutParams();
			if (mLayoutBabyBirthState.isShown()){
				layoutParams.topMargin = (int) (95f * ResolutionUtils.getScaleHeight());
			}else {
				layoutParams.topMargin = (int) (105f * ResolutionUtils.getScaleHeight());
			}
			mIvSearFailed.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onBTStateChanged(int state) {
		updateState(state);
	}

	@Override
	public void onBTDeviceFound(BTDevice device) {
		// A device is accepted only when it has a non-empty realName. Otherwise the name label is
		// cleared while any device stored earlier, and the current state, are left as they are.
		if (device != null && !TextUtils.isEmpty(device.realName)){
			mBluetoothDevice = device;
			updateState(3);
			mTvSequenceValue.setText(mBluetoothDevice.realName);
		}else {
			mTvSequenceValue.setText("");
		}
	}

	/**
	 * Each known state shows one status layout and hides the rest: -1 the Bluetooth-off layout, 0
	 * searching, 1 and 3 the found-device layout, 2 search failed, 4 the reconnect layout. Any
	 * other value only updates mCurState and leaves the layouts as they were.
	 */
	public void updateState(int state){
		mCurState = state;
		if (state == -1){
			setSearchFailedVisiable(false);
			setSearchSuccessVisiable(false);
			setNoOpenBluetoothVisiable(true);
			setSearchingVisiable(false);
			setTimeoutVisiable(false);
			// Every state except 0 cancels a pending timeout, so a result that arrives in time
			// stops the switch to the failed layout.
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}else if (state == 1){
			setSearchFailedVisiable(false);
			setSearchSuccessVisiable(true);
			setNoOpenBluetoothVisiable(false);
			setSearchingVisiable(false);
			setTimeoutVisiable(false);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}else if (state == 0){
			setSearchingVisiable(true);
			setTimeoutVisiable(false);
			setNoOpenBluetoothVisiable(false);
			setSearchFailedVisiable(false);
			setSearchSuccessVisiable(false);

			// Any earlier timeout is cleared before a new one is set, so repeated searches keep a
			// single 180-second (180000 ms) deadline, counted from the latest search.
			mHandler.removeMessages(MESSAGE_TIMEOUT);
			mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, 180000L);
		}else if (state == 2){
			setSearchFailedVisiable(true);
			setTimeoutVisiable(false);
			setNoOpenBluetoothVisiable(false);
			setSearchSuccessVisiable(false);
			setSearchingVisiable(false);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}else if (state == 3){
			setTimeoutVisiable(false);
			setNoOpenBluetoothVisiable(false);
			setSearchFailedVisiable(false);
			setSearchingVisiable(false);
			setSearchSuccessVisiable(true);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}else if (state == 4){
			setTimeoutVisiable(true);
			setNoOpenBluetoothVisiable(false);
			setSearchFailedVisiable(false);
			setSearchingVisiable(false);
			setSearchSuccessVisiable(false);
			mHandler.removeMessages(MESSAGE_TIMEOUT);
		}
	}

	private void setSearchSuccessVisiable(boolean visiable){
		mLayoutSearchSuccess.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	private void setNoOpenBluetoothVisiable(boolean visiable){
		mLayoutNoOpenBluetooth.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	private void setSearchFailedVisiable(boolean visiable){
		mLayoutSearchFailed.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	private void setTimeoutVisiable(boolean visiable){
		mLayoutOutTime.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	private void setSearchingVisiable(boolean visiable){
		mLayoutSearching.setVisibility(visiable ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNewIntent(Intent intent) {
		// The new intent is stored first so getIntent below returns it rather than the one that
		// started the activity.
		setIntent(intent);
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		mPregnancyInfo = (PregnancyInfo) getIntent().getSerializableExtra(EXTRA_PREGNANCYINFO);
		super.onNewIntent(intent);
		showFamilyInfo(mFamilyExtra);
		// Goes through the same request path as startup, so the reply decides again whether to
		// stay, redirect or close.
		getCurrPregnancyInfo(mFamilyExtra);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras must be read before the init methods run, because initManager and initState
		// both read fields from mFamilyExtra.
		mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
		mPregnancyInfo = (PregnancyInfo) getIntent().getSerializableExtra(EXTRA_PREGNANCYINFO);
		setContentView(com.norvidor.zheb.R.layout.activity_fetal_heart_monitor);
	}

	private void showGuideDialog(){
		// The flag defaults to true, so the guide shows until it has been dismissed once.
		boolean isFirst = PreferenceUtils.getBoolean(this, "first_fetal_heart_guide", true);
		if (isFirst){
			FetalHeartGuideDialog guideDialog = new FetalHeartGuideDialog(this);
			guideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// The flag is saved and Bluetooth started only when the guide is dismissed, so
					// scanning never starts while the guide is open.
					PreferenceUtils.putBoolean(FetalHeartMonitorActivity.this, "first_fetal_heart_guide", false);
					initBluetooth();
				}
			});
			guideDialog.show();
		}else {
			initBluetooth();
		}
	}

	@Override
	public void onDestroy() {
		// Cancels any pending timeout so it cannot reach the handler after the screen is gone.
		mHandler.removeMessages(MESSAGE_TIMEOUT);
		super.onDestroy();
		if (mObserver != null){
			FamilyListHelper.getInstance().deleteObserver(mObserver);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK result that carries data and says the device was connected switches to state
		// 4, which shows the reconnect layout; any other return leaves the state unchanged.
		if (resultCode == RESULT_OK){
			if (requestCode == REQUEST_STATE_CONNECTED && data != null){
				boolean connected = FetalHeartBeingMonitoredActivity.getStateOfConnected(data);
				if (connected){
					updateState(4);
				}
			}
		}
	}
}

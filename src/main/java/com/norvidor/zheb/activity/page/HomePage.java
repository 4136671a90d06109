/*
 * Builds and drives the app's home tab, a list whose header holds the title bars, menu grids,
 * banner, family reminders, message marquees and recommendations, and whose rows are paged health
 * headlines. The default card held in card is the shared state: nearly every section passes it to
 * CustomerConfig, or asks HospitalFunctionCloudConfig, before deciding whether to show. initUI
 * binds the views, initManager creates the adapters and the scroll and paging listeners, and
 * initState reads the card, fills the sections and registers one Observer on seven observables
 * whose Integer codes refresh parts of the page. Data comes in three ways: Rx calls observed on
 * the main thread, request results passed to onDataResonse, and ad lists passed to
 * handleRecommendList. onDestroy unregisters the observer from the same seven observables.
 */
package com.norvidor.zheb.activity.page;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belvodor.lib.shorcutbadger.ShortcutBadger;
import com.belvodor.lib.ui.dialog.NormalDialog;
import com.belvodor.lib.utils.network.xupdate.UpdateParser;
import com.belvodor.lib.watermark.WaterMarkManager;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.widgets.ExtensionKt;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.customized.HospitalFunctionCloudConfig;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.base.BaseResult;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.ImageLoader;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.entity.MedalBean;
import com.norvidor.protocal.familycircle.request.JbfcFamilyMsgListRequest;
import com.norvidor.protocal.foreground.model.RemindDetail;
import com.norvidor.protocal.foreground.request.JbGetRemindListRequest;
import com.norvidor.protocal.foreground.request.JbuQueryUserActivityIsValidRequest;
import com.norvidor.protocal.foreground.request.entity.JbGetRemindListEntity;
import com.norvidor.protocal.model.JsRecommendItem;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.protocal.model.User;
import com.norvidor.protocal.model.family.FamilyMsgExt;
import com.norvidor.protocal.user.request.JbuGetTodayMsgListRequest;
import com.norvidor.protocal.user.request.JbuModifyFamilyRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.MainActivity;
import com.norvidor.zheb.activity.adapter.HomeBannerAdapter;
import com.norvidor.zheb.activity.adapter.HomeHeaderAdapter;
import com.norvidor.zheb.activity.adapter.HomeShortcutAdapter;
import com.norvidor.zheb.activity.dialog.StepForMoneyDialog;
import com.norvidor.zheb.activity.ecard.HealthInfoDetailActivity;
import com.norvidor.zheb.activity.ecard.HomeSelectCityActivity;
import com.norvidor.zheb.activity.ecard.adapter.HeadlineHotAdapter;
import com.norvidor.zheb.activity.family.FamilyCircleActivity;
import com.norvidor.zheb.activity.health.GlobalSearchActivity;
import com.norvidor.zheb.activity.home.FamilyDoctorAdviceActivity;
import com.norvidor.zheb.activity.home.MedicationReminderCalendarActivity;
import com.norvidor.zheb.activity.home.TodayMessageRemindActivity;
import com.norvidor.zheb.activity.home.adapter.HomeFamiliesAdapter;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.activity.home.logic.GiftManager;
import com.norvidor.zheb.activity.home.logic.HomeGridManager;
import com.norvidor.zheb.activity.home.logic.HomeMenu;
import com.norvidor.zheb.activity.home.logic.MenuGroup;
import com.norvidor.zheb.activity.home.logic.NewHomePageMenu;
import com.norvidor.zheb.activity.page.adapter.EnterGridAdapter;
import com.norvidor.zheb.activity.page.adapter.HomeMeasureReminderAdapter;
import com.norvidor.zheb.activity.page.adapter.HomeMedicationReminderAdapter;
import com.norvidor.zheb.activity.page.adapter.MessageInfoListAdapter;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoActivity;
import com.norvidor.zheb.activity.personal.FamilyDetailInfoOldActivity;
import com.norvidor.zheb.activity.personal.MineRemindersActivity;
import com.norvidor.zheb.activity.personal.PerformCalendarActivity;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.data.FcFamilyListHelper;
import com.norvidor.zheb.data.HealthDataHelper;
import com.norvidor.zheb.data.HealthEvaluationHelper;
import com.norvidor.zheb.data.HomeADHelper;
import com.norvidor.zheb.data.MessageListHelper;
import com.norvidor.zheb.data.SplashADHelper;
import com.norvidor.zheb.data.entity.HealthInfoWrap;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.entity.HeadLineEntity;
import com.norvidor.zheb.newarch.data.response.CaseCountListResponse;
import com.norvidor.zheb.newarch.data.response.HeadLineDrug;
import com.norvidor.zheb.newarch.data.response.HeadLineVideo;
import com.norvidor.zheb.newarch.data.response.HeadlineAppInfoResponse;
import com.norvidor.zheb.newarch.data.response.HomeHeadLineHotResponse;
import com.norvidor.zheb.newarch.data.response.TrueOrFalse;
import com.norvidor.zheb.newarch.mvp.dialog.GotMedalDialog;
import com.norvidor.zheb.newarch.mvp.ui.adapter.HomeHeadlineFixedAdapter;
import com.norvidor.zheb.newarch.mvvm.ui.problemcases.ProblemCaseListActivity;
import com.norvidor.zheb.provider.HeadlineHotManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.FamilyCircleMarqueeFactory;
import com.norvidor.zheb.view.ListViewWithSrollView;
import com.norvidor.zheb.view.NewMsgMarqueeFactory;
import com.norvidor.zheb.view.NoScrollGridView;
import com.norvidor.zheb.view.PullDownView;
import com.norvidor.zheb.view.RvUtils;
import com.norvidor.zheb.view.ZhebUpdatePrompter;
import com.norvidor.zheb.view.appfloatview.HomeSwitchManager;
import com.nineoldandroids.view.ViewHelper;
import com.orhanobut.logger.Logger;
import com.rtfsc.library.VerticalBannerView;
import com.xuexiang.xupdate.XUpdate;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import per.goweii.layer.core.Layer;

/**
 * Extends TabPageView, which supplies mContext, mRequestManager, findViewById and the lifecycle
 * hooks overridden here. Every cast of mContext to MainActivity assumes that activity hosts the
 * page.
 */
public class HomePage extends TabPageView implements View.OnClickListener {

	/**
	 * Banner carousel. initManager hides it, and showHomeAd shows it only when it has items from
	 * HomeADHelper.
	 */
	private Banner<JsRecommendItemExt, HomeBannerAdapter> mBanner;
	/**
	 * Created on the first showHomeAd call that passes the card checks. Later calls reuse it and
	 * swap data through mBanner.setDatas.
	 */
	private HomeBannerAdapter adapter;


	/**
	 * Search icon of the compact title bar (type A). mLayoutSearch is its counterpart in the full
	 * title bar, and both open the same search screen in onClick.
	 */
	private View mTitleSearch;
	private ImageView mImageEntrance;
	private View mLayoutSearch;
	private TextView mTextCity;
	private ListView mListHealth;
	private EnterGridAdapter mEnterGridAdapter;
	private HomeFamiliesAdapter mHomeFamiliesAdapter;
	private HomeMeasureReminderAdapter mHomeMeasureReminderAdapter;
	private HomeMedicationReminderAdapter mHomeMedicationReminderAdapter;
	private NoScrollGridView mGridViewMine;
	private ImageView mIvCalInfo;

	private VerticalBannerView mMarqueeView;
	private NewMsgMarqueeFactory mMsgMarqueeFactory;
	private ImageView mIvFamilyCircle;
	private TextView mTvFamilyCircleTip;
	private View mLayoutFamilyCircle;
	private VerticalBannerView mMarqueeViewFamilyCircle;
	private FamilyCircleMarqueeFactory mFamilyCircleMarqueeFactory;
	private HeadlineHotAdapter mHeadlineHotAdapter;
	private TextView mTextDoctorAdvice;

	private Animation mAnimationIn;
	private Animation mAnimationOut;
	private View mViewDoctorAdvice;
	private View mViewRecommend;
	private View mViewRecommendLayout;
	private View mViewRecommendTips;
	/**
	 * Last detail given to showHomeRecommendCalInfo, kept even when null. A tap on the info card
	 * reads it, and a null value makes the tap do nothing.
	 */
	private RemindDetail mReindDetai;
	/**
	 * Last list given to showRecommendForYou. updateEcardMsg replays it so the section is checked
	 * again against a new card.
	 */
	private List<JsRecommendItemExt> mRecommendList;
	private PullDownView mPullDownView;
	private TextView mTvFamilyExecuteCalendar;
	private ImageView mIvMaskLeft;
	private ImageView mIvMaskRight;
	private RecyclerView mRvFamilies;
	private TextView mTvCalInfo;
	/**
	 * Created at the end of initManager around mImageEntrance. initState and onDataResonse use it,
	 * so both must run after initManager.
	 */
	private GiftManager mGiftManager;
	/**
	 * Default e-card read in initState and again on observer code 4. Most visibility checks pass
	 * it to CustomerConfig.
	 */
	private MCard card;
	private ImageView mIvTopAd;
	/**
	 * Full title bar; onScroll cross-fades it with mHomeTitleBar_A as the header menu scrolls
	 * under it.
	 */
	private View mHomeTitleBar;
	private View mHomeTitleBar_A;
	private View mViewCustomerServices;
	private View mViewSepMeasure;
	private View mViewSepMedical;
	private View mAddFamilyTips;
	private TextView mViewCustomerServicesNum;
	private View mViewRightScan;
	private View mViewMemberCode;

	/**
	 * One observer shared by seven observables. It is registered in initState, removed from all of
	 * them in onDestroy, and then set to null.
	 */
	private Observer mUserStateObserver;
	private ImageView mIvRecommendRight;
	private ImageView mIvRecommendLeft;
	private ListViewWithSrollView mMeasureReminderList;
	private ListViewWithSrollView mMedicationReminderList;
	private View mViewSepAdvance;
	private View mViewSepCalInfo;
	private View mBtnHealthInfo;
	private View mLayoutCustomerServices;
	private View mViewFamily;
	private View mHomeTopBarArea;
	private View mViewTopSep;
	private View mViewLayoutFamily;
	private TextView mTvCalContent;
	private View mLayoutCalInfoValue;
	private View mLayoutAddMedicationReminder;
	private View mLayoutCalInfo;
	private View mLayoutMeasureReminder;
	private View mLayoutMedicationReminder;
	private View mViewHealthInfoTitle;
	private TextView mTvHealthInfoTitle;
	private View mLayoutNewMsg;
	private View mTitleHeadlineTitle;
	private View mLayoutJKZXContainer;
	private RecyclerView mRvHeadlineFixed;
	private TextView mTvSayHi;
	private RecyclerView mRvShortcutMenu;
	/**
	 * Both grid layout managers are created lazily in updateTopMenu, on the first call that has
	 * menu items.
	 */
	private GridLayoutManager mShortcutLayoutManager;
	private RecyclerView mRvHomeHeaderMenu;
	private GridLayoutManager mHomeLayoutManager;
	private HomeHeaderAdapter mHomeHeaderAdapter;
	private HomeShortcutAdapter mHomeShortcutAdapter;

	/**
	 * Item-click listener shared by both menu grids. It holds the page through a WeakReference, so
	 * adapters that keep the listener do not keep a dropped page reachable. It does nothing once
	 * the page has been collected.
	 */
	public static class HomeMenuItemClick implements OnItemClickListener {

		private final WeakReference<HomePage> mHomePageWeakReference;

		public HomeMenuItemClick(HomePage homePage) {
			mHomePageWeakReference = new WeakReference<>(homePage);
		}

		@Override
		public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
			HomePage homePage = mHomePageWeakReference.get();
			if (homePage == null) {
				return;
			}
			HomeMenu homeMenu = (HomeMenu) baseQuickAdapter.getItem(position);
			if (homeMenu != null) {
				// For the item with this action name, the top-menu ad from SplashADHelper takes
				// precedence. When that ad exists it is opened, and both the shortcut handling and
				// the new-marker removal are skipped.
				if (TextUtils.equals(homeMenu.getActionName(), "现金红包")){
					JsRecommendItemExt adItemExt = SplashADHelper.getInstance().getTopMenu();
					if (adItemExt != null){
						AdHandler.showRecommendDetail(homePage.mContext, adItemExt);
						return;
					}
				}
				// An item with an empty action name runs no shortcut, but its new-state marker is
				// still cleared below.
				if (!TextUtils.isEmpty(homeMenu.getActionName())) {
					HomePageShortcutHandler.handleShortcut(homePage.mContext, homePage.card, homePage, homeMenu.getActionName());
				}
				NewHomePageMenu menu = NewHomePageMenu.INSTANCE;
				// Both adapters are refreshed because updateTopMenu feeds the same menu list to
				// the header grid and the shortcut grid. The refresh runs only when a marker was
				// actually removed.
				if (menu.removeNewStateItem(homePage.mContext, homeMenu.getDisplayName())) {
					homePage.mHomeHeaderAdapter.notifyDataSetChanged();
					homePage.mHomeShortcutAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * Uses the layout main_homepage. mHandler is bound to the context's main looper, so its
	 * callbacks run on the UI thread.
	 */
	public HomePage(Context context, ViewGroup tabhost) {
		super(context, R.layout.main_homepage, tabhost);
		mHandler = new Handler(context.getMainLooper());
	}

	@Override
	public void initUI() {
		// Looks up views and wires this page as their click listener. No adapters exist yet;
		// initManager creates them afterwards.
		mHomeTopBarArea = findViewById(R.id.home_topbar_area);
		mHomeTopBarArea.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mHomeTitleBar = findViewById(R.id.home_titlebar);
		mTextCity = mHomeTitleBar.findViewById(R.id.home_city_text);
		mLayoutSearch = mHomeTitleBar.findViewById(R.id.home_search);
		ThemeConfig.setBackGroundDrawable(mLayoutSearch, ThemeConfig.getSearchBoxDrawable());
		mTextCity.setOnClickListener(this);
		mLayoutSearch.setOnClickListener(this);
		mViewCustomerServices = findViewById(R.id.home_customerservices);
		mViewCustomerServices.setOnClickListener(this);
		mLayoutCustomerServices = findViewById(R.id.layout_customerservices);
		mViewCustomerServicesNum = (TextView) findViewById(R.id.home_customerservices_num);
		mViewRightScan = findViewById(R.id.home_right_scan);
		mViewRightScan.setOnClickListener(this);
		mViewMemberCode = findViewById(R.id.home_member_code);
		mViewMemberCode.setOnClickListener(this);
		mHomeTitleBar_A = findViewById(R.id.home_titlebar_type_a);
		mTitleSearch = mHomeTitleBar_A.findViewById(R.id.image_titlebar_search);
		mTitleSearch.setOnClickListener(this);
		mImageEntrance = (ImageView) findViewById(R.id.image_activity_entrance);
		mImageEntrance.setOnClickListener(this);
		mPullDownView = (PullDownView) findViewById(R.id.health_news_listview);
		mListHealth = mPullDownView.getListView();
		// The header is inflated with the list as parent but not attached, then added as a
		// non-selectable header with no data, so it scrolls together with the headline rows. Most
		// section views below are looked up inside this header.
		View viewHeader = LayoutInflater.from(mContext).inflate(R.layout.home_health_header, mListHealth, false);
		mListHealth.addHeaderView(viewHeader, null, false);
		mRvHomeHeaderMenu  = viewHeader.findViewById(R.id.rv_home_header_menu);
		mRvHomeHeaderMenu.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mIvTopAd = viewHeader.findViewById(R.id.iv_top_ad);
		mViewTopSep = viewHeader.findViewById(R.id.view_top_menu_sep);
		mIvTopAd.setOnClickListener(this);
		mGridViewMine = viewHeader.findViewById(R.id.grid_group_mine);
		mLayoutNewMsg = viewHeader.findViewById(R.id.layout_new_msg);
		mTvSayHi = viewHeader.findViewById(R.id.tv_say_hi);
		mMarqueeView = viewHeader.findViewById(R.id.marqueeView);
		mLayoutNewMsg.setOnClickListener(this);

		mIvFamilyCircle = viewHeader.findViewById(R.id.iv_family_circle);
		mTvFamilyCircleTip = viewHeader.findViewById(R.id.tv_dynamic_tip);
		mMarqueeViewFamilyCircle = viewHeader.findViewById(R.id.marqueeView_dynamic);
		mLayoutFamilyCircle = viewHeader.findViewById(R.id.layout_family_dynamic);
		mIvFamilyCircle.setOnClickListener(this);
		mLayoutFamilyCircle.setOnClickListener(this);

		mViewLayoutFamily = viewHeader.findViewById(R.id.layout_family_container);
		mTvFamilyExecuteCalendar = viewHeader.findViewById(R.id.tv_execute_calendar);
		mTvFamilyExecuteCalendar.setOnClickListener(this);

		mIvMaskLeft = viewHeader.findViewById(R.id.iv_mask_left);
		mIvMaskRight = viewHeader.findViewById(R.id.iv_mask_right);
		mRvFamilies = viewHeader.findViewById(R.id.recycle_view_families);
		mAddFamilyTips = viewHeader.findViewById(R.id.tv_add_family_tips);
		mLayoutMeasureReminder = viewHeader.findViewById(R.id.layout_measure_remider);//最新量测推荐提醒
		mMeasureReminderList = viewHeader.findViewById(R.id.list_measure_progress);
		mViewSepMeasure = viewHeader.findViewById(R.id.view_sep_measure);

		mLayoutMedicationReminder = viewHeader.findViewById(R.id.layout_medication_reminder);//最新服药提醒
		mMedicationReminderList = viewHeader.findViewById(R.id.list_medication_progress);
		mLayoutAddMedicationReminder = viewHeader.findViewById(R.id.layout_add_medication_reminder);//添加
		mViewSepMedical = viewHeader.findViewById(R.id.view_sep_medication);//分割线
		mLayoutAddMedicationReminder.setOnClickListener(this);

		mLayoutCalInfo = viewHeader.findViewById(R.id.layout_cal_info);//最新资讯推荐提醒
		mLayoutCalInfoValue = viewHeader.findViewById(R.id.layout_cal_info_value);
		mTvCalInfo = viewHeader.findViewById(R.id.tv_cal_info_desc);
		mIvCalInfo = viewHeader.findViewById(R.id.iv_cal_info_image);
		mTvCalContent = viewHeader.findViewById(R.id.tv_cal_info_content);
		mViewSepCalInfo = viewHeader.findViewById(R.id.view_sep_cal_info);//分割线

		mLayoutCalInfoValue.setOnClickListener(this);

		//医生建议
		mViewDoctorAdvice = findViewById(R.id.layout_doctor_advice);
		// The doctor-advice container and text are looked up on the page root rather than the
		// header, while their separator comes from the header.
		mTextDoctorAdvice = (TextView) findViewById(R.id.tv_doctor_advice_value);
		mViewSepAdvance = viewHeader.findViewById(R.id.view_sep_advance);//分割线
		mViewDoctorAdvice.setOnClickListener(this);

		mViewRecommend = viewHeader.findViewById(R.id.layout_recommend);
		mViewRecommendTips = viewHeader.findViewById(R.id.view_recommend_for_you);
		mViewRecommendLayout = viewHeader.findViewById(R.id.layout_recommend_for_you);
		mIvRecommendLeft = viewHeader.findViewById(R.id.iv_recommend_left);
		mIvRecommendRight = viewHeader.findViewById(R.id.iv_recommend_right);
		mViewFamily = viewHeader.findViewById(R.id.view_family);
		// Always made visible here. updateFamilyList toggles the family container inside it.
		mViewFamily.setVisibility(View.VISIBLE);

		mLayoutJKZXContainer = findViewById(R.id.layout_jkzx_container);
		mTitleHeadlineTitle = findViewById(R.id.cl_headline_bottom);

		mViewHealthInfoTitle = findViewById(R.id.view_healthinfo_container);
		mTvHealthInfoTitle = (TextView) findViewById(R.id.tv_head_line);
		mBtnHealthInfo = viewHeader.findViewById(R.id.btn_health_news);
		mBtnHealthInfo.setOnClickListener(this);

		// The banner, the fixed-headline recycler and the shortcut menu are only looked up here.
		// initManager and initState configure them.
		mBanner = viewHeader.findViewById(R.id.banner);
		mRvShortcutMenu = (RecyclerView) findViewById(R.id.rv_shortcut_menu);
		mRvHeadlineFixed = viewHeader.findViewById(R.id.rv_headline_fixed);
	}

	/**
	 * Used only to drop pending callbacks on touch scroll, fling and destroy. onDestroy sets it to
	 * null.
	 */
	private Handler mHandler;

	/**
	 * Expects initManager to have run, because mGiftManager, mHeadlineHotAdapter,
	 * mEnterGridAdapter and mPullDownView's state are used here or by the update calls. The card
	 * is read first because every update call below checks it, and the menu and custom-name
	 * helpers are fed the card before any menu is built.
	 */
	@Override
	public void initState() {
		card = EcardListHelper.getInstance().getDefaultCard();
		NewHomePageMenu.INSTANCE.updateCard(card);
		CustomFunctionNameHelper.INSTANCE.updateData(this.card);
		updateTopNavigationBar();
		updateCityName();
		updateEcardMsg();
		updateTopMenu();
		updateMineEnter();
		checkCardComplete();
		// Only Integer arguments are handled. Codes 4 and 27 defer their work until the main
		// thread is idle, through doOnMainThreadIdle, and return null to satisfy its callback
		// type. The other codes update views right away, in the thread that called
		// notifyObservers.
		mUserStateObserver = new Observer() {
			@Override
			public void update(Observable o, Object arg) {
				if (arg instanceof Integer) {
					switch ((int) arg) {
						case 4:
							// The card is re-read before deferring, so the idle callback and every
							// update inside it see the new default card.
							card = EcardListHelper.getInstance().getDefaultCard();
							ExtensionKt.doOnMainThreadIdle(() -> {
								updateEcardMsg();
								updateTopNavigationBar();
								updateFamilyList(false);
								checkCardComplete();
								// Marks recommendations as needing an update for whoever polls
								// getUpdateRecommend, then asks MainActivity to show them.
								mUpdateRecommend.set(true);
								((MainActivity) mContext).showRecommend();
								// The location-changed broadcast goes out at most once per page
								// instance: the first time a card change finds coarse and fine
								// location granted. isLocaled then stays true.
								if (!isLocaled && XXPermissions.isGranted(mContext, new String[] {Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION})) {
									LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action.location_changed"));
									isLocaled = true;
								}
								CustomFunctionNameHelper.INSTANCE.updateData(card);
								LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_refresh_function_cloud_config"));

								// The watermark text follows the new card, after the cloud-config
								// refresh is requested.
								String waterMark = CustomerConfig.getWaterMark(card);
								WaterMarkManager.INSTANCE.setText(waterMark);
								return null;
							});
							break;
						case 27:
							ExtensionKt.doOnMainThreadIdle(() -> {
								getHealthHeadlineAppInfo();
								updateTopMenu();
								updateExecuteCalendar();
								((MainActivity) mContext).getYuanFuAccount();
								updateMineEnter();
								return null;
							});
							break;
						case 5:
							// Code 5 forces a reminder refetch even when the selected family has
							// not changed. Codes 13 and 15 refetch only when it changed (see
							// updateFamilyDynamic).
							updateFamilyList(true);
							break;
						case 13:
						case 15:
							updateFamilyList(false);
							break;
						case 18:
							UnreadMessageDotHelper.showOnLineServerUnReadMsg(mContext, mViewCustomerServicesNum);
							break;
						case 21:
							// Marks the article id last recorded by HealthDataHelper as read in
							// the hot-headline list.
							String healthInfoId = HealthDataHelper.getInstance().getHealthInfoId();
							mHeadlineHotAdapter.updateHealthInfoRead(healthInfoId);
							break;
						default:
							break;
					}
				}
			}
		};
		UserStateHelper.getInstance().addObserver(mUserStateObserver);
		EcardListHelper.getInstance().addObserver(mUserStateObserver);
		FcFamilyListHelper.getInstance().addObserver(mUserStateObserver);
		HealthEvaluationHelper.getInstance().addObserver(mUserStateObserver);
		MessageListHelper.getInstance().addObserver(mUserStateObserver);
		HealthDataHelper.getInstance().addObserver(mUserStateObserver);
		HospitalFunctionCloudConfig.INSTANCE.addObserver(mUserStateObserver);


		// The gift guide flag is reset before the large window is offered. The pull-down view then
		// starts with its header and footer hidden.
		checkVersionUpdate();
		mGiftManager.setHomeGuideHasShow(false);
		mGiftManager.showLargeWindow(mContext);
		mPullDownView.setHideHeader();
		mPullDownView.setHideFooter();

		// Asks for accumulated medals with fixed arguments. A successful, non-empty list opens
		// GotMedalDialog with those medals, and an error is only logged.
		RetrofitManager.getInstance().getApiService().showAccumulation("festival", "1")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<BaseResult<List<MedalBean>>>() {
					@Override
					public void onSubscribe(Disposable d) {

					}

					@Override
					public void onSuccess(BaseResult<List<MedalBean>> resultBaseResult) {
						if (resultBaseResult.isSuccess() && resultBaseResult.getData() != null && resultBaseResult.getData().size() > 0)
						{
							GotMedalDialog gotMedalDialog = new GotMedalDialog(mContext);
							gotMedalDialog.show();
							gotMedalDialog.setMedals(resultBaseResult.getData());
						}
					}

					@Override
					public void onError(Throwable e) {
						Logger.d( "showAccumulation:"+e.getMessage());
					}
				});

		// The fixed-headline section gets a layout manager that refuses vertical scrolling, so
		// only the outer list scrolls. getHealthHeadlineAppInfo later casts this adapter back to
		// fill it.
		HomeHeadlineFixedAdapter mAdapter = new HomeHeadlineFixedAdapter(mRequestManager);
		mRvHeadlineFixed.setLayoutManager(new LinearLayoutManager(mContext) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});
		mRvHeadlineFixed.setAdapter(mAdapter);
		getHealthHeadlineAppInfo();

		// With no card at all, the cloud-config refresh is requested right away from here.
		if (EcardListHelper.getInstance().hasNoCard()) {
			LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("action_refresh_function_cloud_config"));
		}
	}

	/**
	 * Shows the execute-calendar link only when the cloud config enables ZXRL. Observer code 27
	 * calls it again.
	 */
	private void updateExecuteCalendar() {
		if (HospitalFunctionCloudConfig.INSTANCE.isFunctionShow(ZhebFunctionKeyValue.ZXRL.getPinyin())) {
			mTvFamilyExecuteCalendar.setVisibility(View.VISIBLE);
		} else {
			mTvFamilyExecuteCalendar.setVisibility(View.GONE);
		}
	}

	/**
	 * Applies card-level hiding to the top bar. Hiding the whole bar or only the city label sets
	 * isShowedCityChangeDialog, so checkLocationChange returns early and no city prompt appears
	 * without a visible city. Showing the city clears the flag again.
	 */
	private void updateTopNavigationBar() {
		if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.HOME_NAV_BAR.getPinyin())) {
			mHomeTopBarArea.setVisibility(View.GONE);
			isShowedCityChangeDialog = true;
		} else {
			mHomeTopBarArea.setVisibility(View.VISIBLE);
			if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.HOME_CITY.getPinyin())) {
				mTextCity.setVisibility(View.GONE);
				isShowedCityChangeDialog = true;
			} else {
				mTextCity.setVisibility(View.VISIBLE);
				isShowedCityChangeDialog = false;
			}
			if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.HOME_SEARCH.getPinyin())) {
				mLayoutSearch.setVisibility(View.GONE);
				mTitleSearch.setVisibility(View.GONE);
			} else {
				mLayoutSearch.setVisibility(View.VISIBLE);
				mTitleSearch.setVisibility(View.VISIBLE);
			}
			if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.HOME_SCAN_QRCODE.getPinyin())) {
				mViewRightScan.setVisibility(View.GONE);
			} else {
				mViewRightScan.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Shows or hides the headline footer and title. Turning them off also resets paging to page 1
	 * and passes null with the first-page flag to the adapter, so the next load starts from the
	 * first page.
	 */
	private void setHealthInfoVisible(boolean isOn) {
		if (isOn) {
			mTitleHeadlineTitle.setVisibility(View.VISIBLE);
			mPullDownView.notifyComplete(false, true);
		} else {
			mNowPageNo = 1;
			mTitleHeadlineTitle.setVisibility(View.GONE);
			mHeadlineHotAdapter.updateData(null, true);
			mPullDownView.notifyComplete(false, false);
		}
	}


	/**
	 * Refreshes the unread count on the customer-service icon.
	 */
	public void updateUnreadMsg() {
		UnreadMessageDotHelper.showOnlineServerUnReadMsg(mViewCustomerServicesNum);
	}


	/**
	 * Reads the chosen city from preferences, falling back to a fixed placeholder text. At most
	 * four characters are kept: "ABCDEF" shows as "ABCD..", while a name of four or fewer
	 * characters is shown whole.
	 */
	public void updateCityName() {
		String location = PreferenceUtils.getString(mContext, "select_city_name", "定位失败");
		if (location != null) {
			if (location.length() > 4) {
				location = location.substring(0, 4) + "..";
			}
			mTextCity.setText(location);
		}
	}

	/**
	 * 获取健康头条置顶健康信息appInfo
	 */
	private void getHealthHeadlineAppInfo() {
		// The three hide flags are final because the async callback reads them. When all three
		// fixed sections and the TTTJ hot list are hidden, the whole headline title area is hidden
		// and no request is sent.
		final boolean hideKPSP = CustomerConfig.isHideKPSP(card);
		final boolean hideSZSJ = CustomerConfig.isHideSZSJ(card);
		final boolean hideDJHY = CustomerConfig.isHideDJHY(card);
		boolean headlineHot = CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.TTTJ.getPinyin());
		// A hidden TTTJ clears the hot list at once, even if some fixed sections are still fetched
		// below.
		if (headlineHot) {
			mHeadlineHotAdapter.clear();
		}

		if (hideKPSP && hideSZSJ && hideDJHY && headlineHot) {
			mViewHealthInfoTitle.setVisibility(View.GONE);
			return;
		} else {
			mViewHealthInfoTitle.setVisibility(View.VISIBLE);
			mTvHealthInfoTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.JKTT));

			RetrofitManager.getInstance().getApiService().getHeadlineAppInfo()
					.subscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new SingleObserver<BaseResult<HeadlineAppInfoResponse>>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onSuccess(BaseResult<HeadlineAppInfoResponse> baseResult) {
							if (baseResult.isSuccess()) {
								mRvHeadlineFixed.setVisibility(View.VISIBLE);
								// Sections are added in a fixed order: video, true-or-false, drug.
								// Each is added only if it is not hidden and its list is
								// non-empty, so a successful reply with nothing usable leaves the
								// recycler visible but empty.
								List<MultiItemEntity> entities = new ArrayList<>();
								if (!hideKPSP){
									HeadlineAppInfoResponse data = baseResult.getData();
									if (data != null) {
										HeadLineVideo headLineVideo = data.getHeadLineVideo();
										if (headLineVideo != null && headLineVideo.isListNotEmpty()) {
											entities.add(headLineVideo);
										}
									}
								}
								if (!hideSZSJ){
									HeadlineAppInfoResponse data = baseResult.getData();
									if (data != null) {
										TrueOrFalse trueOrFalse = data.getTrueOrFalse();
										if (trueOrFalse != null && trueOrFalse.isListNotEmpty()) {
											entities.add(trueOrFalse);
										}
									}
								}
								if (!hideDJHY){
									HeadlineAppInfoResponse data = baseResult.getData();
									if (data != null){
										HeadLineDrug headLineDrug = data.getHeadLineDrug();
										if (headLineDrug != null && headLineDrug.isListNotEmpty()) {
											entities.add(headLineDrug);
										}
									}
								}
								((HomeHeadlineFixedAdapter) mRvHeadlineFixed.getAdapter()).updateList(entities);
							} else {
								// An unsuccessful result or a network error hides only the fixed
								// section and leaves the hot list alone.
								mRvHeadlineFixed.setVisibility(View.GONE);
							}
						}

						@Override
						public void onError(Throwable e) {
							mRvHeadlineFixed.setVisibility(View.GONE);
						}
					});
		}
	}

	/**
	 * Header, list and separator of the section are toggled together from one flag. The same holds
	 * for showHomeMeasureReminder.
	 */
	private void showHomeMedicationReminder(boolean isServerOpen) {
		mLayoutMedicationReminder.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
		mMedicationReminderList.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
		mViewSepMedical.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
	}

	private void showHomeMeasureReminder(boolean isServerOpen) {
		mLayoutMeasureReminder.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
		mMeasureReminderList.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
		mViewSepMeasure.setVisibility(isServerOpen ? View.VISIBLE : View.GONE);
	}

	/**
	 * The detail is stored before it is checked, so a later tap always uses the latest value. The
	 * card shows only when the article name is non-empty; otherwise its three views are hidden.
	 */
	private void showHomeRecommendCalInfo(RemindDetail remindDetail) {
		this.mReindDetai = remindDetail;
		if (remindDetail != null && !TextUtils.isEmpty(remindDetail.getArticle_name())) {
			mLayoutCalInfo.setVisibility(View.VISIBLE);
			mLayoutCalInfoValue.setVisibility(View.VISIBLE);
			mViewSepCalInfo.setVisibility(View.VISIBLE);
			mTvCalInfo.setText(remindDetail.getArticle_name());
			mTvCalContent.setText(remindDetail.getContent());
			loadImage(mIvCalInfo, remindDetail.getImg_src());
			return;
		}
		mLayoutCalInfo.setVisibility(View.GONE);
		mLayoutCalInfoValue.setVisibility(View.GONE);
		mViewSepCalInfo.setVisibility(View.GONE);
	}

	/**
	 * Advice shows only with non-empty content. The text set here is what onClick later forwards
	 * to FamilyDoctorAdviceActivity.
	 */
	private void showDoctorAdvice(RemindDetail remindDetail) {
		if (remindDetail != null && !TextUtils.isEmpty(remindDetail.getContent())) {
			mViewDoctorAdvice.setVisibility(View.VISIBLE);
			mViewSepAdvance.setVisibility(View.VISIBLE);
			mTextDoctorAdvice.setText(remindDetail.getContent());
			return;
		}
		mViewDoctorAdvice.setVisibility(View.GONE);
		mViewSepAdvance.setVisibility(View.GONE);
	}

	/**
	 * Needs at least two items because exactly the first two fill the left and right slots; any
	 * further items are ignored. A hidden WNTJ, a null list or a single item hides all three
	 * views.
	 */
	private void showRecommendForYou(List<JsRecommendItemExt> recommendItemExtList) {
		this.mRecommendList = recommendItemExtList;
		if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.WNTJ.getPinyin()) && recommendItemExtList != null
				&& recommendItemExtList.size() >= 2) {
			mViewRecommend.setVisibility(View.VISIBLE);
			mViewRecommendTips.setVisibility(View.VISIBLE);
			mViewRecommendLayout.setVisibility(View.VISIBLE);
			final JsRecommendItemExt leftItem = recommendItemExtList.get(0);
			loadImage(mIvRecommendLeft, leftItem.getImgSrc());
			// Each click listener captures its own item, so rebinding with a new list replaces
			// both the image and the target.
			mIvRecommendLeft.setOnClickListener(view -> {
				MbClickUtils.onClickEvent(mContext, getClass(), "首页_为您推荐1");
				AdHandler.showRecommendDetail(mContext, leftItem);
			});
			mIvRecommendLeft.setTag(leftItem);
			final JsRecommendItemExt rightItem = recommendItemExtList.get(1);
			loadImage(mIvRecommendRight, rightItem.getImgSrc());
			mIvRecommendRight.setOnClickListener(view -> {
				MbClickUtils.onClickEvent(mContext, getClass(), "首页_为您推荐2");
				AdHandler.showRecommendDetail(mContext, rightItem);
			});
		} else {
			mViewRecommend.setVisibility(View.GONE);
			mViewRecommendTips.setVisibility(View.GONE);
			mViewRecommendLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Offers a one-off dialog for the first item of the list, unless BBDJ is hidden or the list is
	 * empty.
	 */
	private void showStepForMoneyDialog(List<JsRecommendItemExt> workList) {
		if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.BBDJ.getPinyin()) && workList != null
				&& !workList.isEmpty()) {
			final JsRecommendItemExt adItemExt = workList.get(0);
			if (adItemExt != null) {
				// The last shown start time is stored as a yyyy-MM-dd HH:mm:ss string, and in that
				// format text order matches time order. compareTo therefore acts as a time
				// comparison: a later start sorts after the stored value and shows the dialog
				// again, while an equal start compares as 0 and is skipped.
				String lastShowTime = PreferenceUtils.getString(mContext, "home_notice_ad", "");
				String startTime = TimeUtil.getDateYmdHms(adItemExt.getStartTime(), "yyyy-MM-dd HH:mm:ss");
				// 同一个弹窗广告只在开始时间更新后再弹一次
				if (TextUtils.isEmpty(lastShowTime) || lastShowTime.compareTo(startTime) < 0) {
					MbClickUtils.onAdPageShow(mContext, HomePage.class, adItemExt.getRiSubject(), adItemExt.getStrId());
					// The new start time is saved before the dialog opens, so closing it by any
					// route still counts as shown.
					PreferenceUtils.putString(mContext, "home_notice_ad", startTime);
					StepForMoneyDialog dialog = new StepForMoneyDialog(mContext);
					dialog.setClickOkListener(() -> AdHandler.showRecommendDetail(mContext, adItemExt));
					dialog.setClickCancelListener(() -> MbClickUtils.onClickAdEvent(mContext, HomePage.class, "弹窗关闭", adItemExt.getStrId()));
					dialog.show();
					dialog.glideImage(adItemExt.getImgSrc());
					dialog.setText(adItemExt.getRiSubject());
				}
			}
		}
	}

	/**
	 * Shows the today-messages row when JRXX is not hidden and at least one message exists. The
	 * greeting uses the nickname and falls back to the real name when the nickname is empty.
	 */
	private void showTodayNewMessage(List<MsgBox> msgBoxList) {
		if (!CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JRXX.getPinyin()) && msgBoxList != null
				&& msgBoxList.size() > 0) {
			mLayoutNewMsg.setVisibility(View.VISIBLE);
			User user = UserStateHelper.getInstance().getUser();
			if (!TextUtils.isEmpty(user.getNick_name())) {
				mTvSayHi.setText("Hi，" + user.getNick_name());
			} else {
				mTvSayHi.setText("Hi，" + user.getReal_name());
			}
			// The marquee update is posted to the row's message queue. The marquee is stopped
			// while data is swapped; its factory is built once and afterwards only receives the
			// new list.
			mLayoutNewMsg.post(() -> {
				mMarqueeView.stop();
				if (mMsgMarqueeFactory == null) {
					mMsgMarqueeFactory = new NewMsgMarqueeFactory(msgBoxList);
					mMarqueeView.setAdapter(mMsgMarqueeFactory);
				} else {
					mMsgMarqueeFactory.setData(msgBoxList);
				}
				if (msgBoxList.size() > 0) {
					mMarqueeView.start();
				}
			});
		} else {
			mLayoutNewMsg.setVisibility(View.GONE);
			mMarqueeView.stop();
		}
	}

	/**
	 * Guarded by the page's monitor and stops the banner before touching its data. The banner
	 * shows only with a card, with SYGG not hidden and with a non-empty list; otherwise it is
	 * hidden.
	 */
	private synchronized void showHomeAd() {
		mBanner.stop();
		if (!EcardListHelper.getInstance().hasNoCard()
				&& !CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.SYGG.getPinyin())) {
			// Works on a copy of HomeADHelper's list, so later changes to the helper's list do not
			// reach the banner. A single item removes the indicator, and two or more get a fresh
			// CircleIndicator.
			List<JsRecommendItemExt> bannerList = new ArrayList<>(HomeADHelper.getInstance().getRecommendList());
			if (adapter == null) {
				adapter = new HomeBannerAdapter(bannerList, mRequestManager);
				// First-time setup binds the banner to MainActivity's lifecycle and rotates items
				// every 5000 ms.
				mBanner.addBannerLifecycleObserver((MainActivity) mContext).setAdapter(adapter).setLoopTime(5000L)
						.setIndicator(new CircleIndicator(mContext));
			}
			if (!bannerList.isEmpty()) {
				if (bannerList.size() == 1) {
					mBanner.removeIndicator();
				} else {
					mBanner.setIndicator(new CircleIndicator(mContext));
				}
				mBanner.setVisibility(View.VISIBLE);
				mBanner.setDatas(bannerList);
				adapter.notifyDataSetChanged();
			} else {
				mBanner.setVisibility(View.GONE);
			}
			return;
		}
		mBanner.setVisibility(View.GONE);
	}

	/**
	 * Loads SplashADHelper's top ad unless TOPAD is hidden. Sources ending in .gif go through the
	 * GIF loader so the animation can be started; others load as plain drawables. A missing ad, a
	 * hidden TOPAD or a cleared load all fall back to failedToShowTopAd.
	 */
	private void showTopAd() {
		JsRecommendItem topAd = SplashADHelper.getInstance().getTopAd();
		boolean hideTopAd = CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.TOPAD.getPinyin());
		if (topAd != null && !hideTopAd) {
			String imgSrc = topAd.getImgSrc();
			mIvTopAd.setVisibility(View.VISIBLE);
			if (imgSrc.endsWith(".gif")) {
				ImageLoader.loadGifGlideCallback(mRequestManager, imgSrc, new CustomTarget<GifDrawable>() {
					@Override
					public void onResourceReady(@NonNull GifDrawable resource,
							@Nullable Transition<? super GifDrawable> transition) {
						mIvTopAd.setImageDrawable(resource);
						// Setting GONE right after the image is set makes isShown false, so
						// onTopImageLoad always runs its fade-in.
						mIvTopAd.setVisibility(View.GONE);
						resource.start();
						onTopImageLoad();
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
						failedToShowTopAd();
					}
				});
			} else {
				ImageLoader.loadImageGlideCallback(mRequestManager, imgSrc, new CustomTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource,
							@Nullable Transition<? super Drawable> transition) {
						mIvTopAd.setImageDrawable(resource);
						mIvTopAd.setVisibility(View.GONE);
						onTopImageLoad();
					}

					@Override
					public void onLoadCleared(@Nullable Drawable placeholder) {
						failedToShowTopAd();
					}
				});
			}
		} else {
			failedToShowTopAd();
		}
	}

	/**
	 * Clears the header menu background so the ad shows behind it. If the ad is not on screen, it
	 * is shown at 0.1 alpha, the separator is hidden, and alpha is animated upward over 400 ms.
	 */
	private void onTopImageLoad() {
		mRvHomeHeaderMenu.setBackgroundColor(0);
		if (!mIvTopAd.isShown()) {
			mIvTopAd.setVisibility(View.VISIBLE);
			mViewTopSep.setVisibility(View.GONE);
			mIvTopAd.setAlpha(0.1f);
			mIvTopAd.animate().alphaBy(1.0f).setDuration(400).start();
		}
	}

	/**
	 * Snaps the list so the header menu ends fully shown or fully tucked under the title bar.
	 * Returns early while isFinished is false or when the menu is fully transparent. Upward snaps
	 * last 600 ms and downward ones 300 ms, both eased with AccelerateDecelerateInterpolator.
	 */
	private void scrollViewAnimation(final int offset, final boolean up) {
		if (!isFinished) {
			return;
		}
		if (ViewHelper.getAlpha(mRvHomeHeaderMenu) <= 0.0f) {
			return;
		}
		sum = 0;
		ValueAnimator offsetAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
		if (up) {
			offsetAnimator.setDuration(600);
		} else {
			offsetAnimator.setDuration(300);
		}
		final Interpolator interpolator = new AccelerateDecelerateInterpolator();
		offsetAnimator.addUpdateListener(animation -> {
			float interpolation = interpolator.getInterpolation(animation.getAnimatedFraction());
			// sum tracks the running total so the upward snap stops at offset. With offset 100 and
			// eased fractions 0.1, 0.5, 0.9 and 1.0, the frames scroll 10, then 50, then 40
			// (because 60 + 90 would exceed 100), then nothing: 100 in all.
			if (up) {
				int scrolled = sum;
				int delta = (int) (offset * interpolation);
				int total = scrolled + delta;
				if (total < offset) {
					mListHealth.smoothScrollBy(delta, 0);
				} else if (scrolled > 0 && scrolled <= offset) {
					mListHealth.smoothScrollBy(offset - scrolled, 0);
				}
				sum = total;
			} else {
				// Downward snaps request offset times the current eased fraction on every frame.
				// offset is negative here, so the list moves back.
				mListHealth.smoothScrollBy((int) (offset * interpolation), 0);
			}
		});
		// isFinished becomes false when the animation starts and true when it ends normally; after
		// a cancel it stays false.
		offsetAnimator.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				isFinished = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				isFinished = true;
			}

			@Override
			public void onAnimationCancel(Animator animation) {
				isFinished = false;
			}
		});
		offsetAnimator.start();
	}

	/**
	 * Builds the reminder request from the family's member_user_id and family_id and queues it
	 * through MainActivity. onDataResonse handles the JbGetRemindListRequest.Result.
	 */
	public void getReminderList(FamilyExtra familyExtra) {
		JbGetRemindListRequest request = new JbGetRemindListRequest();
		JbGetRemindListEntity entity = new JbGetRemindListEntity();
		entity.setMemberuserid(familyExtra.member_user_id);
		entity.setFamily_id(familyExtra.family_id);
		PostDataCreator<JbGetRemindListEntity> creator = new PostDataCreator<>();
		JSONObject jsonObject = creator.getPostData(entity);
		((MainActivity) mContext).addRequest(request, jsonObject);
	}

	private void startFamilyCircle() {
		MbClickUtils.onClickEvent(mContext, getClass(), "首页_家庭圈");
		mContext.startActivity(new Intent(mContext, FamilyCircleActivity.class));
	}

	/**
	 * Opens the detail screen for the selected family, using the old-member screen when
	 * is_old_member is set. With no selection it does nothing.
	 */
	private void startPersonDynamic() {
		FamilyExtra familyExtra = mHomeFamiliesAdapter.getSelectFamily();
		if (familyExtra != null) {
			if (familyExtra.is_old_member) {
				mContext.startActivity(FamilyDetailInfoOldActivity.getLaunchIntent(mContext, familyExtra));
			} else {
				mContext.startActivity(FamilyDetailInfoActivity.getLaunchIntent(mContext, familyExtra));
			}
		}
	}

	/**
	 * With exactly one message, that message is handled directly; any other count opens the full
	 * list. Before the marquee factory exists, only the click event is recorded.
	 */
	private void startTodayMessage() {
		MbClickUtils.onClickEvent(mContext, getClass(), "首页_今日消息");
		if (mMsgMarqueeFactory != null) {
			if (mMsgMarqueeFactory.getCount() == 1) {
				MessageInfoListAdapter.handleClick(mContext, mMsgMarqueeFactory.getItem(0));
			} else {
				mContext.startActivity(TodayMessageRemindActivity.getLauncherIntent(mContext));
			}
		}
	}

	/**
	 * Starts only with more than one child, so a single entry stays still.
	 */
	private void startMarqueeView(VerticalBannerView marqueeView) {
		if (marqueeView.getChildCount() > 1) {
			marqueeView.start();
		}
	}

	/**
	 * Loads page mNowPageNo of hot headlines, HEALTH_PAGE_SIZE per page, and tells the adapter
	 * whether this is page 1. onMore advances the page before calling this.
	 */
	public void getHealthInfo() {
		RetrofitManager.getInstance().getApiService().getHeadline(mNowPageNo,HEALTH_PAGE_SIZE)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<BaseResult<HomeHeadLineHotResponse>>() {
			@Override
			public void onSubscribe(@NonNull Disposable d) {

			}

			@Override
			public void onSuccess(@NonNull BaseResult<HomeHeadLineHotResponse> baseResult) {
				// JKZX hiding is checked when the reply arrives, so a card change during the
				// request still hides the list. Success turns the footer and title on before the
				// data is applied.
				if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JKZX.getPinyin())) {
					setHealthInfoVisible(false);
					return;
				}else {
					setHealthInfoVisible(true);
				}
				if (baseResult.isSuccess()) {
					final List<HeadLineEntity> healthInfoList = HeadlineHotManager.setHealthInfoReadStatus(mContext, baseResult.getData().getItems());
					mHeadlineHotAdapter.updateData(healthInfoList, mNowPageNo == 1);
				}
				// The second notifyComplete argument is true while the adapter holds at least one
				// full page per requested page. On page 2, 10 items give 10/5 = 2 >= 2, which is
				// true; 7 items give 1 >= 2, which is false.
				int totalCount = mHeadlineHotAdapter.getCount();
				mPullDownView.notifyComplete(false, totalCount/ HEALTH_PAGE_SIZE >= mNowPageNo);
			}

			@Override
			public void onError(@NonNull Throwable e) {
				// A failed later page steps back, so the next onMore asks for the same page again.
				// Page 1 stays at 1.
				if (mNowPageNo > 1) {
					mNowPageNo--;
				}
				mPullDownView.notifyComplete(false, mHeadlineHotAdapter.getCount() / HEALTH_PAGE_SIZE >= mNowPageNo);
			}
		});
	}

	/**
	 * Offers to switch the chosen city to the located one. It needs location permission and a
	 * clear isShowedCityChangeDialog. If both ids exist and differ and no ignore is stored, a
	 * dialog asks; if they match, only the o2o flag can be upgraded.
	 */
	public void checkLocationChange() {
		if (!XXPermissions.isGranted(mContext, new String[] {Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION})) {
			return;
		}
		if (isShowedCityChangeDialog) {
			return;
		}
		String select_cityid = PreferenceUtils.getString(mContext, "select_cityid", null);
		String location_cityid = PreferenceUtils.getString(mContext, "loction_cityid", null);
		final String location_city_name = PreferenceUtils.getString(mContext, "loction_city_name", null);
		// A null selected or located id shows no prompt. The ids are compared without regard to
		// case.
		if (select_cityid != null && location_cityid != null && !location_cityid.equalsIgnoreCase(select_cityid)) {
			if (!PreferenceUtils.getBoolean(mContext, "select_ignore", false)) {
				final String mCityId = location_cityid;
				final String mCityName = location_city_name;
				NormalDialog dialog = new NormalDialog(mContext);
				dialog.setTitle(mContext.getString(R.string.message_city_change, location_city_name));
				dialog.showDescription(false);
				dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
					@Override
					public void onClickNo(@NonNull Layer layer) {
						layer.dismiss();
						// Declining stores select_ignore, so later checks skip the prompt while
						// that preference stays set.
						PreferenceUtils.putBoolean(mContext, "select_ignore", true);
						isShowedCityChangeDialog = false;
					}

					@Override
					public void onClickYes(@NonNull Layer layer) {
						layer.dismiss();
						// Accepting copies the located id, name and o2o flag into the selected
						// keys, then refreshes the tabs, the recommendations, the mine grid and
						// the city label.
						PreferenceUtils.putString(mContext, "select_cityid", mCityId);
						PreferenceUtils.putString(mContext, "select_city_name", mCityName);
						PreferenceUtils.putBoolean(mContext, "select_city_is_o2o", PreferenceUtils.getBoolean(mContext, "local_city_is_o2o", false));
						((MainActivity) mContext).updateTabIndicator();
						((MainActivity) mContext).showRecommend();
						updateMineEnter();
						updateCityName();
						isShowedCityChangeDialog = false;
					}
				});
				dialog.show();
				// Set after show, so calls while the dialog is open return early. Either button
				// clears the flag again.
				isShowedCityChangeDialog = true;
			}
		} else if (location_cityid != null && location_cityid.equalsIgnoreCase(select_cityid)) {
			boolean local_city_is_o2o = PreferenceUtils.getBoolean(mContext, "local_city_is_o2o", false);
			boolean select_city_is_o2o = PreferenceUtils.getBoolean(mContext, "select_city_is_o2o", false);
			// The selected o2o flag is only ever raised to true here. A located city without o2o
			// leaves it unchanged.
			if (local_city_is_o2o && !select_city_is_o2o) {
				PreferenceUtils.putBoolean(mContext, "select_city_is_o2o", true);
				((MainActivity) mContext).updateTabIndicator();
				updateMineEnter();
			}
		}
	}

	/**
	 * Starts a version check through XUpdate with this build's version code and
	 * ZhebUpdatePrompter. Any exception is swallowed, so initState continues.
	 */
	public void checkVersionUpdate() {
		try {
			XUpdate.newBuild(mContext)
					.updateUrl("https://dl.appvendor.example/app/version/client_android.json#url_ignore")
					.updateParser(new UpdateParser(GlobalManager.getVersionCode(), true))
					.updatePrompter(new ZhebUpdatePrompter())
					.update();
		} catch (Exception e) {
		}
	}

	/**
	 * Headline page size, also the divisor in getHealthInfo's check for more pages.
	 */
	public static final int HEALTH_PAGE_SIZE = 5;
	/**
	 * One-based headline page. onMore increments it, a failed later page steps it back, and
	 * setHealthInfoVisible(false) resets it to 1.
	 */
	public int mNowPageNo = 1;
	/**
	 * Running total for the current upward snap in scrollViewAnimation, reset at each start.
	 */
	private int sum = 0;
	/**
	 * True when no snap animation is running, which allows a new one to start.
	 */
	private boolean isFinished = true;
	/**
	 * Starts true, is set true again on card change, and is exposed through getUpdateRecommend.
	 */
	private final AtomicBoolean mUpdateRecommend = new AtomicBoolean(true);
	/**
	 * mcId of the card for which the error-case prompt was already requested. Empty means none
	 * yet.
	 */
	private String mErrorCaseTipsCardId = "";
	/**
	 * isDingHe result for the current card, refreshed in updateEcardMsg. It decides whether
	 * handleRecommendList filters banner items.
	 */
	private boolean isDingHe = false;

	/**
	 * Both flags are set from CustomerConfig in updateEcardMsg before getErrorCaseCount runs; its
	 * callback reads them when the reply arrives.
	 */
	private boolean isNeedShowErrorTipsDialog = false;
	private boolean isNeedShowBadge = false;
	/**
	 * True while a city dialog is open or while the top bar or city label is hidden.
	 * checkLocationChange does nothing while it is set.
	 */
	private boolean isShowedCityChangeDialog = false;
	/**
	 * Ensures the location-changed broadcast from observer code 4 is sent only once.
	 */
	private boolean isLocaled = false;

	/**
	 * Fetches the number of pending problem cases for the card's mcId, with a fixed second
	 * argument. A positive count may prompt the user to open ProblemCaseListActivity and, when
	 * badges are enabled, is put on the launcher icon. Errors and unsuccessful replies change
	 * nothing.
	 */
	private void getErrorCaseCount(MCard card) {
		RetrofitManager.getInstance().getApiService().getCaseCountList(card.getMcId(), 1)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SingleObserver<BaseResult<CaseCountListResponse>>() {
					@Override
					public void onSubscribe(Disposable d) {
					}

					@Override
					public void onSuccess(BaseResult<CaseCountListResponse> baseResult) {
						if (baseResult.isSuccess()) {
							CaseCountListResponse response = baseResult.getData();
							if (response != null) {
								if (isNeedShowErrorTipsDialog && response.getTotalNum() > 0) {
									NormalDialog dialog = new NormalDialog(mContext);

									dialog.setCancelTitle("取消");
									dialog.setConfirmTitle("去处理");

									dialog.setTitle("提示");
									dialog.showDescription(true);
									dialog.setDescriptionText("您有待处理的拍照理赔问题案件，是否去处理？");
									dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
										@Override
										public void onClickNo(@NonNull Layer layer) {
											layer.dismiss();
										}

										@Override
										public void onClickYes(@NonNull Layer layer) {
											layer.dismiss();
											mContext.startActivity(ProblemCaseListActivity.getLaunch(mContext, card));
										}
									});
									dialog.show();
								}
								// A zero count, or badges being disabled, removes the launcher
								// badge. A null response body leaves the badge as it is.
								if (isNeedShowBadge) {
									if (response.getTotalNum() > 0) {
										ShortcutBadger.applyCount(mContext, response.getTotalNum());
									} else {
										ShortcutBadger.removeCount(mContext);
									}
								} else {
									ShortcutBadger.removeCount(mContext);
								}
							}
						}
					}

					@Override
					public void onError(Throwable e) {
					}
				});
	}

	private void checkCardComplete() {
		((MainActivity) mContext).checkCard();
	}

	/**
	 * Re-applies everything tied to the current card: theme colors, top ad, MainActivity tab
	 * state, recommendations, header menu, banner, the member-code or customer-service icon, and
	 * the error-case check. isDingHe is refreshed first because the banner filtering reads it.
	 */
	private void updateEcardMsg() {
		isDingHe = EcardListHelper.isDingHe(card);
		mHomeTopBarArea.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mRvHomeHeaderMenu.setBackgroundColor(ThemeConfig.getTitleBarColor());
		showTopAd();
		UnreadMessageDotHelper.setOnLineServerUnReadDotStyle(mViewCustomerServicesNum);
		MainActivity mainActivity = (MainActivity) mContext;
		mainActivity.updateInitTabIndex(card);
		mainActivity.toggleTabIndicatorGray(mainActivity.mTabIndicator.getSelection());
		mainActivity.togglePageViewGrady();
		((MainActivity) mContext).updateTabIndicator();
		showRecommendForYou(mRecommendList);
		mRvHomeHeaderMenu.setVisibility(View.VISIBLE);
		showHomeAd();
		// A JYS default card shows the member code instead of customer service. Any other card
		// shows customer service unless ZXKF is hidden.
		if (EcardListHelper.isDefaultCardByJYS(card)) {
			mViewMemberCode.setVisibility(View.VISIBLE);
			mLayoutCustomerServices.setVisibility(View.GONE);
		} else {
			mViewMemberCode.setVisibility(View.GONE);
			if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.ZXKF.getPinyin())) {
				mLayoutCustomerServices.setVisibility(View.GONE);
			} else {
				mLayoutCustomerServices.setVisibility(View.VISIBLE);
			}
		}
		isNeedShowErrorTipsDialog = CustomerConfig.isRemindUserToHandleErrorCases(card);
		isNeedShowBadge = CustomerConfig.isNeedBadge(card);
		// A card that was already prompted returns before any request, so its badge is not
		// refreshed on this call either. The badge-only path fetches every time.
		if (isNeedShowErrorTipsDialog) {
			// 同一张卡只提示一次
			if (!TextUtils.isEmpty(mErrorCaseTipsCardId) && mErrorCaseTipsCardId.equals(card.getMcId())) {
				return;
			}
			mErrorCaseTipsCardId = card.getMcId();
			getErrorCaseCount(card);
		} else if (isNeedShowBadge) {
			getErrorCaseCount(card);
		} else {
			ShortcutBadger.removeCount(mContext);
		}
	}

	/**
	 * Handles results of requests queued through MainActivity. It first hides the activity's
	 * loading indicator, then branches on the result class. Null and unlisted results are ignored.
	 */
	@Override
	public void onDataResonse(BaseHttpResult response) {
		((MainActivity) mContext).setLoadingVisible(false);
		if (response != null) {
			if (response instanceof JbuModifyFamilyRequest.Result) {
				JbuModifyFamilyRequest.Result result = (JbuModifyFamilyRequest.Result) response;
				// A ret_code of 0 means success. For a family edit it shows a toast either way and
				// stores the edited family only on success.
				if (result.ret_code == 0) {
					Toaster.show("修改成功");
					FamilyListHelper.getInstance().addFamily(result.mFamily);
				} else {
					Toaster.show("修改失败");
				}
			} else if (response instanceof JbuQueryUserActivityIsValidRequest.Result) {
				JbuQueryUserActivityIsValidRequest.Result result = (JbuQueryUserActivityIsValidRequest.Result) response;
				if (result.ret_code == 0) {
					// A valid-activity reply updates the gift manager and shows both its large and
					// small windows.
					mGiftManager.setActivityIsValid(result.isValid);
					mGiftManager.showLargeWindow(mContext);
					mGiftManager.showSmallWindow();
				}
			} else if (response instanceof JbGetRemindListRequest.Result) {
				JbGetRemindListRequest.Result result = (JbGetRemindListRequest.Result) response;
				if (result.ret_code == 0) {
					mHomeMeasureReminderAdapter.updateList(result.getMeasure_list());//量测提醒
					mHomeMedicationReminderAdapter.updateList(result.getMedication_list());//服药提醒
					// Each reminder section shows only when its adapter has rows after the update.
					showHomeMedicationReminder(mHomeMedicationReminderAdapter.getCount() > 0);
					showHomeMeasureReminder(mHomeMeasureReminderAdapter.getCount() > 0);
					showHomeRecommendCalInfo(result.getRemindDetail());
					showDoctorAdvice(result.getIntervention());
				}
			} else if (response instanceof JbuGetTodayMsgListRequest.Result) {
				JbuGetTodayMsgListRequest.Result result = (JbuGetTodayMsgListRequest.Result) response;
				// Today's messages are shown without a ret_code check. showTodayNewMessage hides
				// the row for a null or empty list.
				showTodayNewMessage(result.getMsgBoxList());
			} else if (response instanceof JbfcFamilyMsgListRequest.Result) {
				JbfcFamilyMsgListRequest.Result result = (JbfcFamilyMsgListRequest.Result) response;
				if (result.ret_code == 0) {
					showFamilyCircleList(result.mFamilyCircleMessages);
				}
			}
		}
	}

	/**
	 * Shared flag object: callers may read or reset it, and observer code 4 sets it to true.
	 */
	public AtomicBoolean getUpdateRecommend() {
		return mUpdateRecommend;
	}

	/**
	 * Routes an ad list by slot type: 5 goes to the banner, 7 to the recommend-for-you row, 9 to
	 * the notice dialog, 10 to the top menu and 11 to the top ad. Other types and a null list are
	 * ignored.
	 */
	public void handleRecommendList(int type, List<JsRecommendItemExt> workList) {
		if (workList == null) {
			return;
		}
		switch (type) {
			case 5:
				if (isDingHe) {
					// Walks backward, so removing index i does not shift items not yet visited.
					// When isDingHe is set, items whose subject lacks the fixed marker text are
					// dropped, while items with an empty subject are kept. The caller's list is
					// changed in place before it is stored.
					for (int i = workList.size() - 1; i > -1; i--) {
						JsRecommendItem recommendItem = workList.get(i);
						if (TextUtils.isEmpty(recommendItem.getRiSubject())) {
							continue;
						}
						if (!recommendItem.getRiSubject().contains("鼎和")) {
							workList.remove(i);
						}
					}
				}
				HomeADHelper.getInstance().setRecommendList(workList);
				showHomeAd();
				break;
			case 7:
				showRecommendForYou(workList);
				break;
			case 9:
				showStepForMoneyDialog(workList);
				break;
			case 10:
				SplashADHelper.getInstance().setTopMenu(workList);
				updateTopMenu();
				break;
			case 11:
				SplashADHelper.getInstance().setTopAd(workList);
				showTopAd();
				break;

			default:
				break;
		}
	}

	/**
	 * Scanning starts only when every requested permission was granted.
	 */
	private void handleQrCodeResult(List<String> permissions, boolean isAllGranted) {
		if (isAllGranted) {
			qrCodeScan();
		}
	}

	/**
	 * Restores the themed menu background and hides the ad. The separator comes back only if the
	 * mine grid has items.
	 */
	private void failedToShowTopAd() {
		mRvHomeHeaderMenu.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mIvTopAd.setVisibility(View.GONE);
		if (mEnterGridAdapter.getCount() != 0) {
			mViewTopSep.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Both grids show the same list from NewHomePageMenu. The shortcut grid keeps 4 columns, while
	 * the header grid's span count equals the item count so every item fits one row; for example,
	 * 5 items give 5 spans. An empty list hides both grids.
	 */
	private void updateTopMenu() {
		List<HomeMenu> homeMenu = NewHomePageMenu.INSTANCE.getHomeMenu();
		if (homeMenu.isEmpty()) {
			mRvShortcutMenu.setVisibility(View.GONE);
			mRvHomeHeaderMenu.setVisibility(View.GONE);
		} else {
			mRvShortcutMenu.setVisibility(View.VISIBLE);
			mRvHomeHeaderMenu.setVisibility(View.VISIBLE);
			// Adapters and layout managers are created once, while the data and a new shared click
			// listener are set on every call.
			HomeMenuItemClick itemClick = new HomeMenuItemClick(this);
			if (mHomeShortcutAdapter == null) {
				mHomeShortcutAdapter = new HomeShortcutAdapter(mRequestManager);
				mRvShortcutMenu.setAdapter(mHomeShortcutAdapter);
			}
			if (mShortcutLayoutManager == null) {
				mShortcutLayoutManager = new GridLayoutManager(mContext, 4);
				mRvShortcutMenu.setLayoutManager(mShortcutLayoutManager);
			}
			mHomeShortcutAdapter.setNewInstance(homeMenu);
			mHomeShortcutAdapter.setOnItemClickListener(itemClick);
			if (mHomeHeaderAdapter == null) {
				mHomeHeaderAdapter = new HomeHeaderAdapter(mRequestManager);
				mRvHomeHeaderMenu.setAdapter(mHomeHeaderAdapter);
			}
			if (mHomeLayoutManager == null) {
				mHomeLayoutManager = new GridLayoutManager(mContext, 4);
				mRvHomeHeaderMenu.setLayoutManager(mHomeLayoutManager);
			}
			mHomeLayoutManager.setSpanCount(homeMenu.size());
			mHomeHeaderAdapter.setNewInstance(homeMenu);
			mHomeHeaderAdapter.setOnItemClickListener(itemClick);
		}
	}

	/**
	 * Scanning goes through the shortcut handler under its fixed action name, just like a menu
	 * item would.
	 */
	private void qrCodeScan() {
		MbClickUtils.onClickEvent(mContext, getClass(), "首页_扫一扫");
		HomePageShortcutHandler.handleShortcut(mContext, card, this, "扫一扫");
	}

	/**
	 * Rebuilds the mine grid from a new HomeGridManager for the current card. JYS cards use
	 * resetData with their own item list; other cards use updateData with the MINE group. A hidden
	 * mine menu hides the grid and its separator.
	 */
	private void updateMineEnter() {
		if (CustomerConfig.hideHomeMenuMine(card)) {
			mViewTopSep.setVisibility(View.GONE);
			mGridViewMine.setVisibility(View.GONE);
		} else {
			mViewTopSep.setVisibility(View.VISIBLE);
			mGridViewMine.setVisibility(View.VISIBLE);
			HomeGridManager homeGridManager = new HomeGridManager(mContext, card);
			if (EcardListHelper.isDefaultCardByJYS(card)) {
				mEnterGridAdapter.setHomeGridManager(homeGridManager);
				mEnterGridAdapter.resetData(homeGridManager.getJinYaosiItemList());
				mEnterGridAdapter.notifyDataSetChanged();
			} else {
				mEnterGridAdapter.setHomeGridManager(homeGridManager);
				mEnterGridAdapter.updateData(homeGridManager.getGroupList(MenuGroup.GROUP_MINE));
				mEnterGridAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Applies JKZX and TTTJ hiding. Returns true only when the list is shown and the hot adapter
	 * is missing or empty, which is when a fresh load is needed.
	 */
	public boolean isHealthNewsNeedRefresh(MCard card) {
		if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JKZX.getPinyin())) {
			mLayoutJKZXContainer.setVisibility(View.GONE);
			mHeadlineHotAdapter.clear();
			return false;
		}
		if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.TTTJ.getPinyin())) {
			mLayoutJKZXContainer.setVisibility(View.VISIBLE);
			setHealthInfoVisible(false);
			return false;
		}
		mLayoutJKZXContainer.setVisibility(View.VISIBLE);
		setHealthInfoVisible(true);
		return mHeadlineHotAdapter == null || mHeadlineHotAdapter.getCount() <= 0;
	}

	/**
	 * Matches the clicked view by identity against the stored views. A view not listed here is
	 * ignored.
	 */
	@Override
	public void onClick(View view) {
		if (view == mTextCity) {
			Intent intent = new Intent(mContext, HomeSelectCityActivity.class);
			// The tag marks the selection as coming from the home page. The result returns to
			// MainActivity under request code 109.
			intent.putExtra("extra_exminatag", "homeselet");
			((MainActivity) mContext).startActivityForResult(intent, 109);
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_城市");
		} else if (view == mLayoutSearch || view == mTitleSearch) {
			Intent intent = new Intent(mContext, GlobalSearchActivity.class);
			intent.putExtra("SEARCH_TYPE", "疾病");
			mContext.startActivity(intent);
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_搜索");
		} else if (view == mTvFamilyExecuteCalendar) {
			FamilyExtra familyExtra = mHomeFamiliesAdapter.getSelectFamily();
			mContext.startActivity(PerformCalendarActivity.getLauncherIntent(mContext, familyExtra, false));
		} else if (view == mBtnHealthInfo) {
			ActivityUtils.goToActivity("健康头条", mContext);
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_更多资讯");
		} else if (view == mImageEntrance) {
			ActivityUtils.goToWebpage(mContext, ActivityUtils.HOME_NEWPERSON_REDENVELOPE, " ", null, true, true);
		} else if (view == mLayoutAddMedicationReminder) {
			FamilyExtra familyExtra = mHomeFamiliesAdapter.getSelectFamily();
			// A selected family member other than self opens that member's reminders. Self, or no
			// selection, opens the general medication-reminder entry.
			if (familyExtra != null && !familyExtra.is_self) {
				Intent intent = new Intent(mContext, MineRemindersActivity.class);
				intent.putExtra("family", familyExtra);
				mContext.startActivity(intent);
			} else {
				ActivityUtils.goToActivity("用药提醒", mContext);
			}
		} else if (view == mViewCustomerServices) {
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_客服");
			((MainActivity) mContext).showCustomerService("首页", mViewCustomerServices);
		} else if (view == mViewRightScan) {
			// Camera permission is requested with an interceptor that explains the use.
			// handleQrCodeResult starts the scan only when it is granted.
			XXPermissions.with(mContext).permission("android.permission.CAMERA")
					.interceptor(PermissionInterceptorFactory.newInterceptorBlue("扫描二维码", "用于调用摄像头扫描二维码"))
					.request((permissions, allGranted) -> handleQrCodeResult(permissions, allGranted));
		} else if (view == mLayoutCalInfoValue) {
			// Tapping the info card opens the stored detail, wrapped with a fixed id of "0".
			// Nothing happens when no detail has been stored.
			if (mReindDetai == null) {
				return;
			}
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_资讯推荐");
			mContext.startActivity(HealthInfoDetailActivity.getLauncherIntent(mContext,
					new HealthInfoWrap("0", mReindDetai.getArticle_name(), mReindDetai.getContent(),
							mReindDetai.getImg_src(), mReindDetai.getUrl())));
		} else if (view == mViewMemberCode) {
			String smzpText = CustomerConfig.getSMZPText();
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_" + smzpText);
			ActivityUtils.goToActivity(smzpText, mContext);
		} else if (view == mLayoutNewMsg) {
			startTodayMessage();
		} else if (view == mIvFamilyCircle || view == mLayoutFamilyCircle) {
			startFamilyCircle();
		} else if (view == mIvTopAd) {
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_头部广告");
			JsRecommendItemExt topAd = SplashADHelper.getInstance().getTopAd();
			if (topAd != null) {
				AdHandler.showRecommendDetail(mContext, topAd);
			}
		} else if (view == mViewDoctorAdvice) {
			MbClickUtils.onClickEvent(mContext, getClass(), "首页_指定医生");
			String advice = mTextDoctorAdvice.getText().toString();
			Intent intent = new Intent(mContext, FamilyDoctorAdviceActivity.class);
			intent.putExtra("doctor_advice", advice);
			mContext.startActivity(intent);
		}
	}

	@Override
	public void update(Object data) {
		super.update(data);
	}

	/**
	 * Each time the tab is shown, records the screen view, refreshes the unread count and restarts
	 * both marquees if they hold more than one item. hide stops the banner and both marquees.
	 */
	@Override
	public void show() {
		super.show();
		MbClickUtils.onScreenShow(getClass(), "首页");
		UnreadMessageDotHelper.showOnlineServerUnReadMsg(mViewCustomerServicesNum);
		startMarqueeView(mMarqueeView);
		startMarqueeView(mMarqueeViewFamilyCircle);
	}

	@Override
	public void hide() {
		super.hide();
		mBanner.stop();
		mMarqueeView.stop();
		mMarqueeViewFamilyCircle.stop();
	}

	/**
	 * Refreshes the city, the mine grid, the families (forcing a reminder refetch) and the unread
	 * count on every resume.
	 */
	@Override
	public void onResume() {
		super.onResume();
		updateCityName();
		updateMineEnter();
		updateFamilyList(true);
		UnreadMessageDotHelper.showOnlineServerUnReadMsg(mViewCustomerServicesNum);
	}

	/**
	 * Removes the observer from the same seven observables it was added to in initState. The null
	 * check keeps a second call harmless.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mUserStateObserver != null) {
			UserStateHelper.getInstance().deleteObserver(mUserStateObserver);
			EcardListHelper.getInstance().deleteObserver(mUserStateObserver);
			FcFamilyListHelper.getInstance().deleteObserver(mUserStateObserver);
			HealthEvaluationHelper.getInstance().deleteObserver(mUserStateObserver);
			MessageListHelper.getInstance().deleteObserver(mUserStateObserver);
			HealthDataHelper.getInstance().deleteObserver(mUserStateObserver);
			HospitalFunctionCloudConfig.INSTANCE.deleteObserver(mUserStateObserver);
			mUserStateObserver = null;
		}
		// A GIF top ad is stopped so it does not keep animating after destroy.
		if (mIvTopAd != null) {
			Drawable drawable = mIvTopAd.getDrawable();
			if (drawable instanceof GifDrawable) {
				GifDrawable gifDrawable = (GifDrawable) drawable;
				gifDrawable.stop();
			}
		}
		// Drops pending callbacks and sets the handler to null.
		if (mHandler != null) {
			mHandler.removeCallbacksAndMessages(null);
			mHandler = null;
		}
	}

	/**
	 * Runs after initUI, whose views it configures, and before initState, which needs these
	 * adapters and the gift manager.
	 */
	@Override
	public void initManager() {
		mEnterGridAdapter = new EnterGridAdapter(mContext);
		mGridViewMine.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		mGridViewMine.setCacheColorHint(0);
		mGridViewMine.setSelector(new ColorDrawable(0));
		mGridViewMine.setDrawSpiteLineMode(1);
		mGridViewMine.setAdapter(mEnterGridAdapter);
		// Acts only when the mine menu is configured as hidden. It then shows the grid and
		// separator whenever items exist and hides them when the grid is empty.
		mEnterGridAdapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				if (CustomerConfig.hideHomeMenuMine(card)) {
					if (mEnterGridAdapter.getCount() == 0) {
						mViewTopSep.setVisibility(View.GONE);
						mGridViewMine.setVisibility(View.GONE);
					} else {
						mViewTopSep.setVisibility(View.VISIBLE);
						mGridViewMine.setVisibility(View.VISIBLE);
					}
				}
			}
		});

		mHomeFamiliesAdapter = new HomeFamiliesAdapter(mContext);
		// A family tap reloads that family's reminders, forcing a refetch. If the tapped position
		// is the adapter's selected one, the detail screen opens as well.
		mHomeFamiliesAdapter.setOnFamilyListener(position -> {
			updateFamilyDynamic(position, true);
			if (mHomeFamiliesAdapter.getSelectPosition() == position) {
				startPersonDynamic();
			}
		});
		mRvFamilies.setHasFixedSize(true);
		mRvFamilies.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
		// The left and right mask images are tied to the horizontal family list.
		RvUtils.setMask(mRvFamilies, mIvMaskLeft, mIvMaskRight);
		mRvFamilies.setAdapter(mHomeFamiliesAdapter);

		mHomeMeasureReminderAdapter = new HomeMeasureReminderAdapter(mContext);
		mMeasureReminderList.setAdapter(mHomeMeasureReminderAdapter);

		mHomeMedicationReminderAdapter = new HomeMedicationReminderAdapter(mContext);
		mMedicationReminderList.setAdapter(mHomeMedicationReminderAdapter);
		// Uses the selected family's member_user_id along with the tapped reminder to open the
		// calendar.
		mMedicationReminderList.setOnItemClickListener((parent, view, position, id) -> {
			final FamilyExtra familyExtra = mHomeFamiliesAdapter.getSelectFamily();
			mContext.startActivity(MedicationReminderCalendarActivity.getLauncherIntent(mContext,
					mHomeMedicationReminderAdapter.getItem(position), familyExtra.member_user_id));
		});

		mHeadlineHotAdapter = new HeadlineHotAdapter(mContext);
		mListHealth.setAdapter(mHeadlineHotAdapter);
		// Positions include the header row, so the item is read through the list's adapter, where
		// the header row has no data. An article with a URL opens in a web page and is recorded as
		// read for the current user in HeadlineHotManager and in the adapter.
		mListHealth.setOnItemClickListener((parent, view, position, id) -> {
			HeadLineEntity bean = (HeadLineEntity) parent.getAdapter().getItem(position);
			if (bean != null) {
				if (!TextUtils.isEmpty(bean.getArticle_url())) {
					ActivityUtils.goToWebpage(mContext, bean.getArticle_url());
					MbClickUtils.onClickEvent(mContext, getClass(), "首页_健康资讯");
					HeadlineHotManager.insert(mContext, UserStateHelper.getInstance().getUserId(), bean.getArticle_id());
					mHeadlineHotAdapter.updateHealthInfoRead(bean.getArticle_id());
				}
			}
		});
		mAnimationIn = AnimHelper.moveToViewLocationLeft();
		mAnimationOut = AnimHelper.moveToViewLocationRright();
		mPullDownView.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// distance is the screen y of the header menu's bottom edge.
				int[] pics = new int[2];
				mRvHomeHeaderMenu.getLocationOnScreen(pics);

				Rect picsRect = new Rect();
				mRvHomeHeaderMenu.getDrawingRect(picsRect);
				int distance = pics[1] + picsRect.height();
				Log.i("HomePage", "onScroll: picLocation=" + distance);
				// The title bar's tag holds the menu's screen top from the previous call. If the
				// menu top is 0 now and the stored value was below -500, this update is skipped.
				if (pics[1] == 0) {
					if (mHomeTitleBar.getTag() != null && (int) mHomeTitleBar.getTag() < -500) {
						//判断下滑时机
						return;
					}
				}

				int[] texts = new int[2];
				mHomeTitleBar.getLocationOnScreen(texts);

				Rect textRect = new Rect();
				mHomeTitleBar.getDrawingRect(textRect);
				// menuTopPosition is how far the menu's bottom lies below the full title bar's
				// bottom.
				int menuTopPosition = distance - (texts[1] + textRect.height());

				// With a menu 200 high, half is 100. A position of 150 gives the full bar alpha
				// (150 - 100) / 100 = 0.5. A position of 40 gives the compact bar alpha (100 - 40)
				// / 100 = 0.6. A position of 0 or less shows only the compact bar, fully opaque.
				if (menuTopPosition > 0) {
					int offset = picsRect.height();
					if (menuTopPosition > offset / 2) {
						float half = offset / 2.0f;
						float dis = (menuTopPosition - half) / half;
						ViewHelper.setAlpha(mHomeTitleBar, dis);
						mHomeTitleBar.setVisibility(View.VISIBLE);

						ViewHelper.setAlpha(mHomeTitleBar_A, 0.0f);
						mHomeTitleBar_A.setVisibility(View.INVISIBLE);
					} else {
						float half = offset / 2.0f;
						float dis = (half - menuTopPosition) / half;
						ViewHelper.setAlpha(mHomeTitleBar, 0.0f);
						mHomeTitleBar.setVisibility(View.INVISIBLE);

						ViewHelper.setAlpha(mHomeTitleBar_A, dis);
						mHomeTitleBar_A.setVisibility(View.VISIBLE);
					}
				} else {
					ViewHelper.setAlpha(mHomeTitleBar, 0.0f);
					mHomeTitleBar.setVisibility(View.INVISIBLE);

					ViewHelper.setAlpha(mHomeTitleBar_A, 1.0f);
					mHomeTitleBar_A.setVisibility(View.VISIBLE);
				}
				// Stores this call's menu top for the skip check at the start of the next call.
				mHomeTitleBar.setTag(pics[1]);
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				System.out.println("view = " + view + ", scrollState = " + scrollState);
				// Nothing is done once the host activity is finishing.
				if (mContext instanceof Activity) {
					if (((Activity) mContext).isFinishing()) {
						return;
					}
				}
				switch (scrollState) {
					// Fling and touch scroll pause image loading and drop pending handler
					// callbacks. Fling also hides the floating switch, and touch slides the
					// activity entrance in.
					case SCROLL_STATE_FLING:
						mHandler.removeCallbacksAndMessages(null);
						HomeSwitchManager.getInstance().hide();
						ImageLoader.pauseRequest(mRequestManager);
						break;
					case SCROLL_STATE_TOUCH_SCROLL:
						mHandler.removeCallbacksAndMessages(null);
						ImageLoader.pauseRequest(mRequestManager);
						mImageEntrance.startAnimation(mAnimationIn);
						break;
					case SCROLL_STATE_IDLE:
						// Idle resumes image loading, slides the entrance back and shows the
						// floating switch again, then may snap the header menu.
						ImageLoader.resumeRequest(mRequestManager);
						mImageEntrance.startAnimation(mAnimationOut);

						HomeSwitchManager.getInstance().show(((MainActivity) mContext));
						// HTC models and a hidden header menu skip the snap.
						boolean isHtc = Build.MODEL.contains("HTC");
						if (isHtc) {
							return;
						}
						if (mRvHomeHeaderMenu.getVisibility() == View.GONE) {
							return;
						}
						int[] pics = new int[2];
						mRvHomeHeaderMenu.getLocationOnScreen(pics);

						Rect picsRect = new Rect();
						mRvHomeHeaderMenu.getDrawingRect(picsRect);
						int distance = pics[1] + picsRect.height();

						int[] texts = new int[2];
						mHomeTitleBar.getLocationOnScreen(texts);

						Rect textRect = new Rect();
						mHomeTitleBar.getDrawingRect(textRect);
						int menuTopPosition = distance - (texts[1] + textRect.height());

						// With a menu 200 high, a position of 150 is past half, so the list snaps
						// back by 50 to show the whole menu. A position of 40 snaps forward by 40
						// to tuck the menu under the bar. Zero or less means no snap.
						int offset = picsRect.height();
						if (menuTopPosition > 0) {
							if (menuTopPosition > offset / 2) {
								scrollViewAnimation(-(offset - menuTopPosition), false);
							} else {
								scrollViewAnimation(menuTopPosition, true);
							}
						}
						break;
					default:
						break;
				}
			}
		});
		mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

			// Pull to refresh does nothing; only onMore loads data, one page further each time.
			@Override
			public void onRefresh() {
			}

			@Override
			public void onMore() {
				mNowPageNo++;
				getHealthInfo();
			}
		});
		// The banner stays hidden until showHomeAd has items for it.
		mBanner.setVisibility(View.GONE);
		mGiftManager = new GiftManager(mImageEntrance);
	}


	/**
	 * 刷新家人列表
	 */
	private void updateFamilyList(boolean isClearDefault) {
		// Shows families only when WDJR is neither hidden as an app function nor hidden as a home
		// app. Otherwise the whole family container is hidden.
		ZhebFunctionKeyValue familyKey = ZhebFunctionKeyValue.WDJR;
		if (!CustomerConfig.needHideAppFunction(card, familyKey.getPinyin())
				&& !CustomerConfig.needHideHomeApp(card, familyKey.getPinyin())) {
			// The combined list is the family-circle list including self, followed by the
			// converted family list. The add-family tip shows while it has fewer than two entries.
			List<FamilyExtra> familyList = FcFamilyListHelper.getInstance().getFamilyExtraIncludeMySelf();
			familyList.addAll(FamilyListHelper.getInstance().getConvertFamily(false));
			mAddFamilyTips.setVisibility(familyList.size() >= 2 ? View.GONE : View.VISIBLE);
			mHomeFamiliesAdapter.update(familyList);
			// Reminders follow the adapter's selected position after the update, and the flag
			// decides whether an unchanged family is refetched.
			updateFamilyDynamic(mHomeFamiliesAdapter.getSelectPosition(), isClearDefault);
			mViewLayoutFamily.setVisibility(View.VISIBLE);
			// Inside the family area, the family-circle row has its own JTQ switch.
			if (CustomerConfig.needHideAppFunction(card, ZhebFunctionKeyValue.JTQ.getPinyin())) {
				mLayoutFamilyCircle.setVisibility(View.GONE);
			} else {
				mLayoutFamilyCircle.setVisibility(View.VISIBLE);
			}
		} else {
			mViewLayoutFamily.setVisibility(View.GONE);
		}
	}

	/**
	 * Keeps only messages whose user_id matches a known family entry. With at least one match, the
	 * marquee replaces the tip and is restarted after the data swap; with none, the marquee stops
	 * and the tip is shown.
	 */
	private void showFamilyCircleList(List<FamilyMsgExt> singleMsgList) {
		List<FamilyCircleMarqueeFactory.Item> items = new ArrayList<>();
		if (singleMsgList != null && singleMsgList.size() > 0) {
			for (FamilyMsgExt msg : singleMsgList) {
				FamilyExtra familyExtra = FcFamilyListHelper.getInstance().findFamilyExtraById(msg.getUser_id());
				if (familyExtra != null) {
					items.add(new FamilyCircleMarqueeFactory.Item(familyExtra, msg));
				}
			}
		}
		if (items.size() > 0) {
			mMarqueeViewFamilyCircle.setVisibility(View.VISIBLE);
			mTvFamilyCircleTip.setVisibility(View.GONE);
			mMarqueeViewFamilyCircle.post(() -> {
				mMarqueeViewFamilyCircle.stop();
				if (mFamilyCircleMarqueeFactory == null) {
					mFamilyCircleMarqueeFactory = new FamilyCircleMarqueeFactory(items);
					mMarqueeViewFamilyCircle.setAdapter(mFamilyCircleMarqueeFactory);
				} else {
					mFamilyCircleMarqueeFactory.setData(items);
				}
				if (items.size() > 0) {
					mMarqueeViewFamilyCircle.start();
				}
			});
		} else {
			mMarqueeViewFamilyCircle.stop();
			mMarqueeViewFamilyCircle.setVisibility(View.GONE);
			mTvFamilyCircleTip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 家人切换时清空并重新获取提醒列表
	 *
	 * @param position
	 * @param isUpdateUnread 家人未切换时是否仍然重新获取
	 */
	private void updateFamilyDynamic(int position, boolean isUpdateUnread) {
		// When the family differs from the one the measure adapter holds, both reminder lists are
		// emptied and hidden before the refetch, so stale rows never show for the new family. A
		// position with no family does nothing.
		final FamilyExtra familyExtra = mHomeFamiliesAdapter.getItem(position);
		if (familyExtra != null) {
			if (mHomeMeasureReminderAdapter.isFamilyChanged(familyExtra)) {
				mHomeMeasureReminderAdapter.setFamilyExtra(familyExtra);
				mHomeMeasureReminderAdapter.clear();
				mHomeMedicationReminderAdapter.clear();
				showHomeMeasureReminder(false);
				showHomeMedicationReminder(false);
				getReminderList(familyExtra);
			} else if (isUpdateUnread) {
				getReminderList(familyExtra);
			}
		}
	}
}

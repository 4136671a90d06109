/*
 * Shows the detail page of a retail shop identified by the rsId intent extra, optionally with a
 * Retailshop object passed in for immediate display. initState renders that object, reads the
 * stored location, and then requests full details through Retrofit and RxJava. The reply replaces
 * mRetailshopObj, refreshes the views, and loads the HTML sections into web views. Taps open the
 * map or the address URL, a dial dialog, the scan-pay page or the O2O page. The share menu shares
 * the shop, and on completion a Volley request reports the share event. One Disposable tracks the
 * detail request and is disposed before a new request and in onDestroy.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.base_utils.utils.ValueCast;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.restful.RestfulRequest;
import com.norvidor.protocal.base.restful.RestfulResponseListener;
import com.norvidor.protocal.base.restful.requestbody.DoShareSuccessRequestBody;
import com.norvidor.protocal.base.restful.response.ShareSuccessResponse;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.data.entity.LocationInfo;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.request.GetRetailShopDetailRequest;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ColoredRatingBarRetailshop;
import com.norvidor.zheb.view.web.LollipopFixedWebView;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ConvenientMedicalDetailActivity extends YiBaoBaseActivity{
	/**
	 * Intent key for an optional Retailshop. When it is absent, the views stay unfilled until the
	 * detail request succeeds.
	 */
	public static final String RETAIL_SHOP = "ratail_shop";
	/**
	 * Required intent key; onCreate finishes the activity when this id is empty.
	 */
	public static final String RS_ID = "rsId";

	public TextView mTextName;//商家名称
	public ImageView mTextPhone;//电话号码
	public TextView mTextAddress;//医疗机构地址

	public ColoredRatingBarRetailshop mTextFavorate;
	public TextView mTextShopScore;//商家评分
	public TextView mTextRelaDetail;//相关详情
	public TextView mTextRelaLase;//相关详情

	private TextView mTextPerCapita;//人均
	private TextView mTextProduct;//商家坪分产品、环境、服务

	private TextView mTextPhoneNumber;

	private View mViewPhoneNumber;//电话号码布局
	private View mViewAddress;//医疗机构地址
	private View mViewScanPay;//扫码支付
	private TextView mTvDontNeedCard;

	private ImageView mImageShowAddress;//导航图标

	private LollipopFixedWebView mCommIntruce, mCommTheMain, mCommCharacter, mCommTreatment;
	private TextView mTextTreatment;
	private Button mBtnO2oShop;

	private View mLayoutHead;

	private Retailshop mRetailshopObj;

	private LocationInfo mLocationInfo;

	private String mRsId = "";    //商家的id(key)

	private final ApiService mApiService = RetrofitManager.getInstance().getApiService();
	/**
	 * Holds the in-flight detail request so that a repeat call or onDestroy can cancel it.
	 */
	private Disposable disposable;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mRetailshopObj = (Retailshop) getIntent().getSerializableExtra(RETAIL_SHOP);
		mRsId = getIntent().getStringExtra(RS_ID);
		if (TextUtils.isEmpty(mRsId)) {
			finish();
			return;
		}
		setContentView(R.layout.activity_convenient_medical_detail);
	}

	@Override
	public void initState() {
		setTitle("商家详情");
		setTitleMenu(0, R.drawable.top_share);
		setTitleBarVisible(true);
		// updateUI ignores null, so without a passed-in shop the header stays blank until the
		// server reply arrives.
		updateUI(mRetailshopObj);
		// Must run before ebGetRetailShopDetail, because the request reads its latitude and
		// longitude from mLocationInfo.
		getCustomerLocation();
		if (!TextUtils.isEmpty(mRsId)) {
			ebGetRetailShopDetail(mRsId);//获取商家详情
		}
		mTvDontNeedCard.setText("支持" + CustomerConfig.getSMZPText() + "，无需带卡");
	}

	@Override
	public void initManager() {
		// Turns off password saving on all four web views. This needs initUI to have assigned them
		// first.
		mCommIntruce.getSettings().setSavePassword(false);
		mCommTheMain.getSettings().setSavePassword(false);
		mCommCharacter.getSettings().setSavePassword(false);
		mCommTreatment.getSettings().setSavePassword(false);
	}

	@Override
	public void initUI() {
		mCommIntruce = (LollipopFixedWebView) findViewById(R.id.comm_introduction);
		mCommTheMain = (LollipopFixedWebView) findViewById(R.id.comm_themain_context);
		mCommCharacter = (LollipopFixedWebView) findViewById(R.id.comm_characteristic_context);
		mTextTreatment = (TextView) findViewById(R.id.comm_treatment_title);
		mCommTreatment = (LollipopFixedWebView) findViewById(R.id.comm_treatment_content);

		mTextName = (TextView) findViewById(R.id.retailshop_name);
		mTextPhone = (ImageView) findViewById(R.id.retailshop_phonenumber);
		mTextAddress = (TextView) findViewById(R.id.retailshop_address);
		mTextFavorate = (ColoredRatingBarRetailshop) findViewById(R.id.mCommRetingBar);
		mTextShopScore = (TextView) findViewById(R.id.retailshop_score);
		mTextRelaDetail = (TextView) findViewById(R.id.rela_detail);
		mTextRelaLase = (TextView) findViewById(R.id.rela_lase);
		mTextPerCapita = (TextView) findViewById(R.id.per_capita);
		mTextProduct = (TextView) findViewById(R.id.retailshop_product);
		mTextPhoneNumber = (TextView) findViewById(R.id.phone_number);
		mViewPhoneNumber = findViewById(R.id.phone_number_view);
		mViewAddress = findViewById(R.id.address_view);
		mViewScanPay = findViewById(R.id.scan_pay);

		mImageShowAddress = (ImageView) findViewById(R.id.retailshop_address_image);
		mLayoutHead = findViewById(R.id.layout_head);
		mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
		mTvDontNeedCard = (TextView) findViewById(R.id.tv_dontneed_card);
		mBtnO2oShop = (Button) findViewById(R.id.btn_o2o_shop);

		mTextAddress.setOnClickListener(this);
		mTextPhone.setOnClickListener(this);
		mViewPhoneNumber.setOnClickListener(this);
		mViewAddress.setOnClickListener(this);
		mViewScanPay.setOnClickListener(this);

		mBtnO2oShop.setOnClickListener(this);
	}

	@Override
	public void onMenuClick(int id) {
		super.onMenuClick(id);

		if (id == 0) {
			// Sharing does nothing until shop data exists. The shop title becomes the share title
			// and its address the text, and the link is built from mRsId.
			if (mRetailshopObj != null) {
				ShareConfig config = new ShareConfig()
						.withShareDataType(ShareDataType.RETAIL_SHOP)
						.withListener(new ShareActionCallback(this));
				ShareManager.doShareTextConfig(this,
						mRetailshopObj.getRsTitle(),
						mRetailshopObj.getRsAddress(),
						"https://m.healthshop.example/views/activity/share-shop.jsp?shopId=" + mRsId,
						null,
						config);
			}
		}

	}

	@Override
	public void onDataResonse(BaseHttpResult httpResult) {
	}

	@Override
	public void onClick(View v) {
		// The address text and the address row act the same, as do the phone icon and the phone
		// row.
		if (v == mTextAddress || v == mViewAddress) {
			addressIntent();//地址跳转
		} else if (v == mTextPhone || v == mViewPhoneNumber) {
			if (mRetailshopObj != null) {
				// 拨号
				DialCallDialog dialCallDialog = new DialCallDialog(this, mRetailshopObj.getRsPhone());
				dialCallDialog.show();
			}
		} else if(v == mViewScanPay) {
			ActivityUtils.goToActivity(CustomerConfig.getSMZPText(), this);
		} else if(v == mBtnO2oShop) {
			ActivityUtils.goToWebpage(this, mRetailshopObj.getO2oUrl());
		}
	}

	/**
	 * 地址为链接时直接打开，否则跳转到百度地图进行地址展示
	 */
	private void addressIntent() {
		if (mRetailshopObj != null) {
			// Address URLs are opened by whatever app handles ACTION_VIEW; any other address goes
			// to the map screen with the shop and its coordinates.
			if (mRetailshopObj.addressIsUrl()) {
				Uri uri = Uri.parse(mRetailshopObj.getRsAddress());
				Intent it = new Intent();
				it.setAction(Intent.ACTION_VIEW);
				it.setData(uri);
				startActivity(it);
			} else {
				Logger.json(GsonHelper.beanToString(mRetailshopObj));
				Intent intent = new Intent(ConvenientMedicalDetailActivity.this,BaiduMapaddmarkerActivity.class);
				intent.putExtra("map_tag", 0);
				intent.putExtra("mShopRsId", mRetailshopObj);
				intent.putExtra("latitude", mRetailshopObj.getLatitude());
				intent.putExtra("longitude", mRetailshopObj.getLongitude());
				startActivity(intent);
			}
		}
	}

	public void updateUI(Retailshop retailshop){
		if (retailshop != null) {
			if (retailshop.getRsAddress() != null && retailshop.getRsAddress().contains("http://")) {
				mImageShowAddress.setVisibility(View.GONE);
			} else {
				mImageShowAddress.setVisibility(View.VISIBLE);
			}


			// A missing or empty phone makes the icon INVISIBLE, which keeps its space, while the
			// phone row below is set to GONE.
			if (retailshop.getRsPhone() != null && !retailshop.getRsPhone().equals("")) {
				mTextPhone.setVisibility(View.VISIBLE);
			} else {
				mTextPhone.setVisibility(View.INVISIBLE);
			}
			mTextName.setText(retailshop.getRsTitle());

			mTextFavorate.setRetailShopRating(retailshop.getStar());

			mTextShopScore.setText("评分:" + ValueCast.subZeroAndDot(retailshop.getScore()));
			// A null average spend shows "--" in place of the amount.
			if (retailshop.getAvgPay() == null) {
				mTextPerCapita.setText("    人均：￥--");
			} else {
				mTextPerCapita.setText("    人均：￥" + retailshop.getAvgPay());
			}
			if (retailshop.getRsPhone() == null || retailshop.getRsPhone().equals("")) {
				mViewPhoneNumber.setVisibility(View.GONE);
			}
			mTextPhoneNumber.setText("" + retailshop.getRsPhone());
			mTextAddress.setText(retailshop.getRsAddress());
			if(retailshop.isScanPay()){
				mViewScanPay.setVisibility(View.VISIBLE);
			}else {
				mViewScanPay.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 获取设置的值信息：用户选中城市经纬度，有保存的商家定位时以其为准
	 */
	public void getCustomerLocation() {
		// Both coordinates default to 0.0 when nothing is saved, and become the strings "0.0" in
		// mLocationInfo.
		double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0.0d);
		double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0.0d);
		mLocationInfo = new LocationInfo();
		mLocationInfo.longitude = String.valueOf(longitude);
		mLocationInfo.latitude = String.valueOf(latitude);

		mLocationInfo.address = GlobalManager.getLocationAddress(this);
		mLocationInfo.name = PreferenceUtils.getString(this, "select_city_name", "定位失败");
		try {
			// A saved shop location stored as JSON replaces the preference-based info whenever
			// LocationInfo.equals reports a difference. A parse failure is caught, which keeps the
			// info built above.
			String string = PreferenceUtils.getString(this, "tail_shop_location", "");
			if (!TextUtils.isEmpty(string)) {
				//得到gson对象，封装数据到LocationInfo中
				Gson gson = new Gson();
				LocationInfo location = gson.fromJson(string, LocationInfo.class);
				if (!mLocationInfo.equals(location)) {
					mLocationInfo = location;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获取商家详情
	private void ebGetRetailShopDetail(String rsId) {
		// Cancels any earlier detail request so that only the newest reply updates the views.
		if (disposable != null) disposable.dispose();

		GetRetailShopDetailRequest request = new GetRetailShopDetailRequest();

		request.setRsId(rsId);
		request.setLatitude(mLocationInfo.getLatitude());
		request.setLongitude(mLocationInfo.getLongitude());
		// The call runs on the io scheduler and its results arrive on the main thread.
		// doOnSubscribe shows the loading view, and doFinally hides it after success, error or
		// disposal.
		disposable = Single.just(request)
				.flatMap(request1 -> mApiService.getRetailShopDetail(request1.generateSignHeader(), request1))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnSubscribe(disposable -> setLoadingVisible(true))
				.doFinally(() -> setLoadingVisible(false))
				.subscribe(response -> {
					if(response.isSuccessful()) {
						Retailshop result = response.getBody();
						if (result != null) {
							mRetailshopObj = result;
							// Stamps the requested id onto the returned object.
							mRetailshopObj.setRsId(rsId);

							// The O2O button appears only when the shop supports O2O, has a
							// non-empty O2O URL, and CustomerConfig.isHideSysm is false for the
							// default card.
							if(mRetailshopObj.isSupportO2O() && !TextUtils.isEmpty(mRetailshopObj.getO2oUrl()) &&
									!CustomerConfig.isHideSysm(EcardListHelper.getInstance().getDefaultCard())) {
								mBtnO2oShop.setVisibility(View.VISIBLE);
							} else {
								mBtnO2oShop.setVisibility(View.GONE);
							}

							setLoadingVisible(false);
							mTextFavorate.setVisibility(View.VISIBLE);
							mImageShowAddress.setVisibility(View.VISIBLE);
							mTextRelaDetail.setVisibility(View.VISIBLE);
							mTextRelaLase.setVisibility(View.VISIBLE);
							mCommTheMain.setVisibility(View.VISIBLE);

							updateUI(mRetailshopObj);
							// If any one of the three sub-scores is missing, all three show "--".
							if (mRetailshopObj.getAvgGoods() == null || mRetailshopObj.getAvgEnvironment() == null || mRetailshopObj.getAvgServer() == null) {
								mTextProduct.setText("产品：--    环境：--    服务：--");
							} else {
								mTextProduct.setText("产品：" + mRetailshopObj.getAvgGoods() + "    环境："
										+ mRetailshopObj.getAvgEnvironment() + "    服务：" + mRetailshopObj.getAvgServer());
							}

							CommAppUtils.loadWebData(mCommIntruce, mRetailshopObj.getRsSummary());
							CommAppUtils.loadWebData(mCommTheMain, mRetailshopObj.getRsDes());
							CommAppUtils.loadWebData(mCommCharacter, mRetailshopObj.getRsSpecial());

							// 处理就诊流程
							if(!TextUtils.isEmpty(mRetailshopObj.getTreatment_process())) {
								CommAppUtils.loadWebData(mCommTreatment, mRetailshopObj.getTreatment_process());
								mCommTreatment.setVisibility(View.VISIBLE);
								mTextTreatment.setVisibility(View.VISIBLE);
							}
						}
					} else {
						// When the server reports failure, its message is shown and the views keep
						// their previous contents.
						Toaster.show(response.getMsg());
					}
				}, new RxException<>((t) -> {
					Toaster.show(t.getMessage());
				}, this));
	}

	// 分享成功
	private void newShareSuccessBack() {
		// The share-report body carries the user's token as a Bearer Authorization header and the
		// event name "shop_share".
		DoShareSuccessRequestBody requestBody = new DoShareSuccessRequestBody();
		requestBody.putHeader("Authorization", String.format("Bearer %s",
				UserStateHelper.getInstance().getTokenId()));
		requestBody.setEvent_name("shop_share");

		com.norvidor.protocal.base.restful.RestfulRequest<ShareSuccessResponse> request =
				new com.norvidor.protocal.base.restful.RestfulRequest<>(
						Request.Method.POST, requestBody,
						new RestfulResponseListener<ShareSuccessResponse>() {

							@Override
							public void onErrorResponse(VolleyError error) {
								handleError(error);
							}

							@Override
							public void onResponse(ShareSuccessResponse response) {
								// A toast appears only when the report succeeds and the server
								// returned non-empty data text.
								if (response.isSuccess()) {
									if (!TextUtils.isEmpty(response.getData())) {
										Toaster.show(response.getData());
									}
								}
							}
						});
		addRequest(request);
	}

	/**
	 * The static nested class keeps only a WeakReference, so the share SDK's reference to this
	 * listener does not hold the activity.
	 */
	public static class ShareActionCallback implements PlatformActionListener {
		private final WeakReference<ConvenientMedicalDetailActivity> mWeakReference;

		public ShareActionCallback(ConvenientMedicalDetailActivity activity) {
			mWeakReference = new WeakReference<>(activity);
		}

		@Override
		public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
			ConvenientMedicalDetailActivity activity = mWeakReference.get();
			if (activity != null) {
				notifyShareSuccess(activity);
			}
		}

		/**
		 * Share errors and cancellations are not reported to the server.
		 */
		@Override
		public void onError(Platform platform, int i, Throwable throwable) {

		}

		@Override
		public void onCancel(Platform platform, int i) {

		}
	}

	/**
	 * Sends the share-success report for the given activity; it must not be null.
	 */
	public static void notifyShareSuccess(ConvenientMedicalDetailActivity activity) {
		activity.newShareSuccessBack();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Applies the title bar color again on resume, so the header picks up the current theme
		// color when the user returns.
		mLayoutHead.setBackgroundColor(ThemeConfig.getTitleBarColor());
	}

	@Override
	public void onDestroy() {
		// Cancels a pending detail request before teardown, so its callback does not touch
		// destroyed views.
		if(disposable != null) disposable.dispose();
		super.onDestroy();
	}
}

/*
 * Shows nearby retail shops in a pull-to-refresh list, with a category popup and a sort-order
 * popup that filter and reorder the list. After the location permission request, the location
 * cached in preferences drives a tag-list request; its answer in onDataResponse fills the category
 * popup and starts the first shop-list load. Every shop-list load goes through
 * ebGetRetailShopList, which replaces the whole list on each answer, so "load more" works by
 * asking for a bigger first page. Filter state (mTagId, mType, mOrderName, mEnglisth) is shared by
 * the popups, pull handlers and search. Each Rx request is kept by key in map so a newer call, or
 * onDestroy, disposes the older one.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import callbacks.LocationBroadcastPermissionCallback;
import callbacks.MapPermissionCallback;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_ui.ViewHelper;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;
import com.norvidor.protocal.model.JsRecommendItemExt;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.RsTag;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.IntegralDialog;
import com.norvidor.zheb.activity.ecard.adapter.PopListAdapter;
import com.norvidor.zheb.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.zheb.activity.ecard.dialog.AppPopWindow;
import com.norvidor.zheb.activity.home.content.CommonAdvertisementContent;
import com.norvidor.zheb.activity.home.logic.AdHandler;
import com.norvidor.zheb.data.entity.LocationInfo;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.old.BaseResponse;
import com.norvidor.zheb.newarch.data.old.respone.RecommendItemListResponse;
import com.norvidor.zheb.newarch.data.request.GetRetailShopListRequest;
import com.norvidor.zheb.newarch.data.response.RetailShopListResponse;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.PullDownView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RetailShopListActivity extends YiBaoBaseAutoSizeActivity {
    public static final int EXTRA_RESULT_CODE = 0x124;
    /**
     * Holds the rows of the latest answer only, because each response clears it and adds the new
     * rows.
     */
    public List<Retailshop> mRetailshopList = new ArrayList<Retailshop>();
    public PullDownView mPullDownView;
    /**
     * Row count before the last "load more"; if an answer returns the same count, the footer is
     * hidden because no new rows arrived.
     */
    public int mDataSize = 0;
    protected LocationInfo mLocationInfo = new LocationInfo();
    protected TextView mTextTypeSelet;
    protected TextView mTextTypeSeletOne;
    protected ListView mRetailshopViewType;
    /**
     * Category labels shown in the type popup, built from the tag list's names in onDataResponse;
     * a popup position indexes into it.
     */
    protected List<String> mListStyle;
    /**
     * Label of the chosen sort option; CommAppUtils.sorttype turns it into the sort type sent with
     * each request. The default matches the first entry of obtainOrderList.
     */
    protected String mOrderName ="智能排序";
    /**
     * Tag id sent as the shop category; set to the first tag when tags load and replaced by
     * setShopType.
     */
    protected String mTagId = null;
    /**
     * Raw tag list kept so setShopType can map a chosen label back to its tag id.
     */
    protected List<RsTag> mRsTagTypeLis;
    /**
     * Name of the selected tag, sent as tag_name and passed to the search screen.
     */
    protected String mType="";
    protected List<String> mListOrder;
    protected PopListAdapter mTypeadapter;
    protected PopListAdapter mOrderAdapter;
    protected ListView mRetailshopViewOrder;
    private View mViewtype;
    private View mViewOrder;
    protected boolean isSearchResult = false;
    protected View headerView;
    protected View mTitleBar;
    public TextView mTextRetailShopSearch;
    private ListView mListView;
    private RetailShopListAdapter mRetailShoListpAdapter;
    private ImageView mImageBack;
    private ImageView mImageMap;
    private TextView mTextAddress;
    private TextView mTextAddressOne;
    private TextView mTvRefresh;
    private TextView mTvRefreshOne;
    private TextView mTextIntelligenSelet;
    private TextView mTextIntelligenSeletOne;
    private View mViewShowData;
    private ViewGroup mViewRetailHead;
    private CommonAdvertisementContent mAdvertisementContent;
    private ImageView mImageType;
    private ImageView mImageOrder;
    private ImageView mImageTypeOne;
    private ImageView mImageOrderOne;
    private View mViewRetailType;
    private View mViewRetailOrder;
    private View mViewSelect;
    private View mViewREtailTypeOne;
    private View mViewREtailOrderOne;
    /**
     * Maps a tapped list row to a shop: positions below 3 are ignored, and position p opens
     * mRetailshopList index p - 3, so position 3 opens the first shop.
     */
    AdapterView.OnItemClickListener mRetailOnItemClickListener = (parent, view, position, id) -> {
        if (mRetailshopList == null || position - 3 < 0) {
            return;
        }
        Retailshop mRetailshop = mRetailshopList.get(position - 3);

        // Opens the shop's O2O web page only when that mode is configured, the shop has a URL and
        // is enabled; otherwise opens the detail screen with the shop id and the shop object.
        if (CustomerConfig.isShowSysm() && !TextUtils.isEmpty(mRetailshop.getO2oUrl()) && mRetailshop.isEnable()) {
            ActivityUtils.goToWebpage(this, mRetailshop.getO2oUrl());
        } else {
            Intent aIntent = new Intent(this, ConvenientMedicalDetailActivity.class);
            aIntent.putExtra("rsId", mRetailshop.getRsId());
            aIntent.putExtra("ratail_shop", mRetailshop);
            startActivity(aIntent);
        }

    };
    public View mViewTitleChild;
    public View mViewTitleTwo;
    private PopupWindow mPopWindowType;
    private PopupWindow mPopWindowOrder;
    /**
     * Shared by both popups: clears the list tags that mark which popup is open and puts arrows
     * and label colors back to the idle look.
     */
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            mRetailshopViewType.setTag(0);
            mRetailshopViewOrder.setTag(0);
            mImageTypeOne.setBackgroundResource(R.drawable.sort_arrow2);
            mImageOrderOne.setBackgroundResource(R.drawable.sort_arrow2);
            mImageType.setBackgroundResource(R.drawable.sort_arrow2);
            mImageOrder.setBackgroundResource(R.drawable.sort_arrow2);
            mTextTypeSelet.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextIntelligenSelet.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextTypeSeletOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextIntelligenSeletOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
        }
    };
    /**
     * Sort column sent with requests, derived from mOrderName by CommAppUtils.changeOrder in
     * setOrderType.
     */
    private String mEnglisth = "Default";
    private final String mGpId = null;
    private String mCityId = "";
    /**
     * Set to 1 while the type popup counts as opened from a bar tap; a second tap on the bar then
     * only clears it instead of reopening. mOrderTag does the same for the order popup.
     */
    private int mTypeTag = 0;
    private int mOrderTag = 0;
    /**
     * Both popup lists share this listener; the tag set to 1 when a popup opens tells which list
     * the position belongs to. Then the list reloads from page one and both popups close.
     */
    AdapterView.OnItemClickListener mOnclickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if ((int) mRetailshopViewType.getTag() == 1) {
                setShopType(position);
            }
            if ((int) mRetailshopViewOrder.getTag() == 1) {
                setOrderType(position);
            }
            getRetailListdata();
            commDissWindow();
        }
    };
    /**
     * Taps on the popup backgrounds close both popups.
     */
    View.OnClickListener ViewDismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == mViewtype || v == mViewOrder) {
                commDissWindow();
            }
        }
    };
    private boolean isDingHe = false;
    /**
     * Set when the user leaves to pick a location on the web page, so onResume rereads the chosen
     * location once.
     */
    private boolean needRefreshLocation = false;
    private LocationBroadcastReceiver receiver;
    private final ApiService apiService = RetrofitManager.getInstance().getApiService();
    /**
     * One pending request per key; a new request with the same key disposes the old one, and
     * onDestroy disposes all.
     */
    private final Map<String, Disposable> map = new HashMap<>();

    /**
     * 配置界面元素
     *
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retailshop_list);
        // The receiver is registered before the permission request so a location update from the
        // callback is not missed.
        registerReceiver();

        // Asks for coarse and fine location with an explanation interceptor;
        // LocationBroadcastPermissionCallback handles the result.
        XXPermissions.with(this)
                .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("附近网点", "用于搜索您附近的网点"))
                .request(new LocationBroadcastPermissionCallback(this));
    }

    @Override
    public void initUI() {
        mTitleBar = findViewById(R.id.custom_titlebar);
        mTitleBar.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextTypeSeletOne = (TextView) findViewById(R.id.vretail_type_seletone);
        mTextIntelligenSeletOne = (TextView) findViewById(R.id.vretail_intelligent_seletone);
        mViewShowData = findViewById(R.id.show_no_data);
        mPullDownView = (PullDownView) findViewById(R.id.vmain_retail_shop_list);
        mListView = mPullDownView.getListView();
        // Popup contents are inflated here; mRetailshopViewType and mRetailshopViewOrder are the
        // lists inside them.
        mViewtype = ViewHelper.initView(this, R.layout.retailshop_city_popwindow_twotype);
        mViewOrder = ViewHelper.initView(this, R.layout.retailshop_city_popwindow_twoorder);
        isDingHe = EcardListHelper.getInstance().isDingHe();
        mRetailshopViewType = (ListView) mViewtype.findViewById(R.id.retailshop_view);
        mRetailshopViewOrder = (ListView) mViewOrder.findViewById(R.id.retailshop_view);
        mTextRetailShopSearch = (TextView) findViewById(R.id.retailshop_search);
        ThemeConfig.setBackGroundDrawable(mTextRetailShopSearch, ThemeConfig.getSearchBoxDrawable());
        mImageBack = (ImageView) findViewById(R.id.retail_back);
        mImageMap = (ImageView) findViewById(R.id.retailshiop_map);
        mTvRefresh = (TextView) findViewById(R.id.ratail_refresh);
        mImageType = (ImageView) findViewById(R.id.image_type);
        mImageOrder = (ImageView) findViewById(R.id.image_order);
        mViewRetailType = findViewById(R.id.retail_type_view);
        mViewRetailOrder = findViewById(R.id.retail_order_view);
        mViewSelect = findViewById(R.id.select_view);
        mViewTitleTwo = findViewById(R.id.home_titlebartwo);
        mViewTitleTwo.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mTextAddress = (TextView) findViewById(R.id.retail_address);
        addHeadView();
        View selectView;
        LayoutInflater layoutInfla = LayoutInflater.from(this);
        // Inflated with the list as parent but not attached, so its layout params fit the list
        // before addHeaderView adds it.
        selectView = layoutInfla.inflate(R.layout.activity_retailshop_selectview, mPullDownView.getListView(), false);
        mViewTitleChild = selectView.findViewById(R.id.retailshop_childview);
        mTextTypeSelet = (TextView) selectView.findViewById(R.id.vretail_type_selet);
        mTextIntelligenSelet = (TextView) selectView.findViewById(R.id.vretail_intelligent_selet);
        mTvRefreshOne = (TextView) selectView.findViewById(R.id.ratail_refreshone);
        mTextAddressOne = (TextView) selectView.findViewById(R.id.ratail_addressone);
        mImageTypeOne = (ImageView) selectView.findViewById(R.id.city_image_two);
        mImageOrderOne = (ImageView) selectView.findViewById(R.id.city_image_three);
        mViewREtailTypeOne = selectView.findViewById(R.id.retail_typeview);
        mViewREtailOrderOne = selectView.findViewById(R.id.retail_orderview);
        // Added after the advert header from addHeadView, so it follows the advert in header
        // order, and it cannot be selected.
        mPullDownView.getListView().addHeaderView(selectView, "", false);
        mPopWindowType = ViewHelper.window(mViewtype);
        mPopWindowOrder = ViewHelper.window(mViewOrder);
        mRetailshopViewType.setOnItemClickListener(mOnclickListener);
        mRetailshopViewOrder.setOnItemClickListener(mOnclickListener);
        mPopWindowType.setOnDismissListener(dismissListener);
        mPopWindowOrder.setOnDismissListener(dismissListener);

        mViewtype.setOnClickListener(ViewDismissClickListener);
        mViewOrder.setOnClickListener(ViewDismissClickListener);
        mListView.setOnItemClickListener(mRetailOnItemClickListener);


        mViewRetailType.setOnClickListener(this);
        mViewRetailOrder.setOnClickListener(this);
        mViewREtailTypeOne.setOnClickListener(this);
        mViewREtailOrderOne.setOnClickListener(this);
        mTextRetailShopSearch.setOnClickListener(this);
        mImageBack.setOnClickListener(this);
        mImageMap.setOnClickListener(this);
        mTvRefresh.setOnClickListener(this);
        mTvRefreshOne.setOnClickListener(this);
        onPullDownListener();
        // Shows the pinned filter bar from the third list row on (firstVisibleItem >= 2), matching
        // listViewSetSelectPosition, which scrolls to position 2.
        mPullDownView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem >= 2) {
                    mViewSelect.setVisibility(View.VISIBLE);
                } else {
                    mViewSelect.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    /**
     * Starts the tag-list request through the base class's addRequest using the current location;
     * the result comes back in onDataResponse as EbGetRsTagListTypeRequest.Result.
     */
    public void EbGetRsTagListType() {
        try {
            EbGetRsTagListTypeRequest request = new EbGetRsTagListTypeRequest();
            request.setGp_id("2221701101222170153d0003");
            request.setLatitude(mLocationInfo.getLatitude());
            request.setLongitude(mLocationInfo.getLongitude());
            // The O2O city flag is sent only when O2O is configured and isDingHe is false.
            request.setO2oCity(CustomerConfig.isShowSysm() && !isDingHe);
            PostDataCreator postDataCreator = new PostDataCreator();
            addRequest(request, postDataCreator.getPostData(request));
            setLoadingVisible(true);
        } catch (Exception e) {
        }
    }


    /**
     * Creates the two popup adapters and the shop adapter; initState and onDataResponse fill them
     * later.
     */
    @Override
    public void initManager() {
        mTypeadapter = new PopListAdapter(this);
        mOrderAdapter = new PopListAdapter(this);
        mRetailShoListpAdapter = new RetailShopListAdapter(this);
        mRetailshopViewType.setAdapter(mTypeadapter);
        mRetailshopViewOrder.setAdapter(mOrderAdapter);

        mListView.setAdapter(mRetailShoListpAdapter);

    }

    /**
     * Sets up the order options, marks both popups closed (tag 0), requests several recommendation
     * lists, and loads the cached location. updateAddress then triggers the tag request that leads
     * to the first shop load.
     */
    @Override
    public void initState() {
        obtainOrderList();
        mRetailshopViewType.setTag(0);
        mRetailshopViewOrder.setTag(0);
        getRecommendItemListRequest("A-5");
        mTypeadapter.obtionRetailList(mListStyle, 0, "");
        mOrderAdapter.obtionRetailList(mListOrder, 0, "");
        getCacheAddressInfo();
        updateAddress();
        getRecommendItemListRequest("A-45");
        getRecommendItemListRequest("A-47");
    }

    /**
     * Restores the last saved coordinates, address and city name, with 0 for missing coordinates
     * and a fixed failure label for a missing city.
     */
    private void getCacheAddressInfo() {
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longtitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        mLocationInfo.longitude = String.valueOf(longtitude);
        mLocationInfo.latitude = String.valueOf(latitude);
        mLocationInfo.address = GlobalManager.getLocationAddress(this);
        mLocationInfo.name = PreferenceUtils.getString(this, "select_city_name", "定位失败");
    }

    /**
     * Fetches one recommendation list by type. The key includes the type, so requests for
     * different types run side by side, while a repeat of the same type disposes the earlier one.
     */
    private void getRecommendItemListRequest(String type) {
        String key = "RecommendItemListRequest" + type;
        Disposable disposable = map.get(key);
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RetrofitManager.getInstance().getRecommendList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResponse<RecommendItemListResponse>>() {
                    @Override
                    public void accept(BaseResponse<RecommendItemListResponse> response) throws Exception {
                        if (response.isSuccessful()) {
                            RecommendItemListResponse body = response.getBody();
                            if (body != null) {
                                // Copies the body's list before use.
                                List<JsRecommendItemExt> itemList = new ArrayList<>(body.getList());
                                // Only two types are acted on: A-47 shows a dialog for the first
                                // item, and A-5 fills or hides the advert header.
                                switch (type) {
                                    case "A-47":
                                        if (!itemList.isEmpty()) {
                                            JsRecommendItemExt recommendItemExt = itemList.get(0);
                                            IntegralDialog dialog = new IntegralDialog(RetailShopListActivity.this);
                                            // Tapping the dialog opens the item's detail through
                                            // AdHandler and closes the dialog.
                                            dialog.setOnCallback((ext) -> {
                                                AdHandler.showRecommendDetail(RetailShopListActivity.this, ext);
                                                dialog.dismiss();
                                            });
                                            dialog.setExt(recommendItemExt);
                                            dialog.show();
                                        }
                                        break;
                                    case "A-5":
                                        if (!itemList.isEmpty()) {
                                            // The advert header, hidden by addHeadView, becomes
                                            // visible only when A-5 returns items.
                                            mViewRetailHead.setVisibility(View.VISIBLE);
                                            mAdvertisementContent.update(itemList);
                                        } else {
                                            mViewRetailHead.setVisibility(View.GONE);
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }, new RxException<>(throwable -> {

                }, this));
        map.put(key, disposable);
    }

    // 请求网点列表，searchKey不为空时按关键字搜索
    private void ebGetRetailShopList(String searchKey, String rsCategory, String sortColumn, String sortType, int pageNo, int pageSize) {
        // Loads the shop list. With no search key it uses the given category, sort and paging.
        // With a key it ignores those arguments and uses the fields instead, forcing page 1. The
        // previous list request is disposed first, so only the newest answer is applied.
        Disposable disposable = map.get("ebGetRetailShopList");
        if (disposable != null) {
            disposable.dispose();
        }
        // A page size of exactly 20 means a fresh load, so the "load more" baseline resets; larger
        // sizes come from onMore.
        if (pageSize == 20) {
            mDataSize = 0;
        }

        GetRetailShopListRequest getRetailShopListRequest = new GetRetailShopListRequest();
        // Adds service type 4 when the current tag name matches that literal.
        if (TextUtils.equals(mType, "智慧药房")) {
            getRetailShopListRequest.setService_type(4);
        }
        double longitude;
        double latitude;
        if (TextUtils.isEmpty(searchKey)) {
            getRetailShopListRequest.setSearch_key(null);
            getRetailShopListRequest.setRs_category(rsCategory);
            getRetailShopListRequest.setTag_name(mType);
            getRetailShopListRequest.setDistrict(mGpId);
            getRetailShopListRequest.setPage_no(pageNo);
            getRetailShopListRequest.setPage_size(pageSize);
            getRetailShopListRequest.setLatitude(mLocationInfo.getLatitude());
            getRetailShopListRequest.setLongitude(mLocationInfo.getLongitude());
            getRetailShopListRequest.setSort_type(sortType);
            getRetailShopListRequest.setSort_column(sortColumn);
        } else {
            // In the search branch, a null mLocationInfo falls back to the coordinates cached in
            // preferences.
            if (mLocationInfo == null) {
                latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
                longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
            } else {
                latitude = mLocationInfo.getLatitude();
                longitude = mLocationInfo.getLongitude();
            }
            getRetailShopListRequest.setSort_column(mEnglisth);
            getRetailShopListRequest.setTag_name(mType);
            if (!TextUtils.isEmpty(mTagId)) {
                getRetailShopListRequest.setRs_category(mTagId);

            }
            if (!TextUtils.isEmpty(mEnglisth)) {
                getRetailShopListRequest.setSort_column(mEnglisth);
            }
            getRetailShopListRequest.setSort_type(CommAppUtils.sorttype(mOrderName));
            // Search always asks for page 1, so pageNo from ebGetRetailSearchShopList (0) is not
            // used.
            getRetailShopListRequest.setPage_no(1);
            getRetailShopListRequest.setPage_size(pageSize);
            getRetailShopListRequest.setLatitude(latitude);
            getRetailShopListRequest.setLongitude(longitude);
            getRetailShopListRequest.setSearch_key(searchKey);
        }
        // The signed header is built inside the chain on the io scheduler, and the answer is
        // handled on the main thread.
        disposable = Single.just(getRetailShopListRequest)
                .flatMap(getRetailShopListRequest1 -> apiService.getRetailShopList(getRetailShopListRequest1.generateSignHeader(), getRetailShopListRequest1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                RetailShopListResponse body = response.getBody();
                                if (body != null) {
                                    // The full list is replaced, not appended, since onMore asks
                                    // page 1 with a larger size.
                                    mRetailshopList.clear();
                                    mRetailshopList.addAll(body.getRetailShopList());

                                    setLoadingVisible(false);
                                    mPullDownView.setVisibility(View.VISIBLE);
                                    mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
                                    mViewShowData.setVisibility(mRetailshopList.size() == 0 ? View.VISIBLE : View.GONE);
                                    // Footer rules: at most 6 rows, or no growth since the last
                                    // onMore, hides "load more". For example, with mDataSize 20
                                    // and 20 rows back it hides; with 40 rows back it shows.
                                    if (mRetailshopList.size() <= 6) {
                                        mPullDownView.setHideFooter();
                                    } else if (mDataSize == mRetailshopList.size()) {
                                        mPullDownView.setHideFooter();
                                    } else {
                                        mPullDownView.setShowFooter();
                                    }
                                    // The header and footer are reset and the pull view is told
                                    // both refresh and "more" have finished, so either gesture can
                                    // run again.
                                    mPullDownView.setHideHeader();
                                    mPullDownView.refreshComplete();
                                    mPullDownView.notifyDidMore();
                                }
                            } else {
                                // On a failed response the server message is shown and the list is
                                // left as it was.
                                Toaster.show(response.getMsg());
                                mPullDownView.setHideFooter();
                                mPullDownView.refreshComplete();
                                mPullDownView.notifyDidMore();
                            }
                        },
                        new RxException<>(throwable -> {
                            // On a network or parse error the pull view is released the same way
                            // and the error message is shown.
                            mPullDownView.setHideFooter();
                            mPullDownView.refreshComplete();
                            mPullDownView.notifyDidMore();
                            Toaster.show(throwable.getMessage());
                        }, this));
        // Stored so a later list request or onDestroy can dispose it.
        map.put("ebGetRetailShopList", disposable);
    }

    /**
     * @Description 添加头部HeadView
     */
    public void addHeadView() {
        // Inflates the advert header once per call, adds it to the list before the filter header,
        // and keeps it hidden until A-5 data arrives.
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        headerView = layoutInflater.inflate(R.layout.activity_retailshp_viewpager, mPullDownView.getListView(), false);
        mViewRetailHead = (ViewGroup) headerView.findViewById(R.id.retailshop_root);
        // The advert content is created only once and starts with null data.
        if (mAdvertisementContent == null) {
            mAdvertisementContent = new CommonAdvertisementContent(this, mViewRetailHead);
            mViewRetailHead.addView(mAdvertisementContent.getView());
            mAdvertisementContent.update(null);
        }
        mPullDownView.getListView().addHeaderView(headerView, "", false);
        mViewRetailHead.setVisibility(View.GONE);
    }


    /**
     * 选择网点类别
     *
     * @param position position
     */
    public void setShopType(int position) {
        // Marks the chosen position in the type adapter and shows its label in both filter bars.
        mTypeadapter.obtionRetailList(mListStyle, position, "");

        mTextTypeSelet.setText(mListStyle.get(position));
        mTextTypeSeletOne.setText(mListStyle.get(position));

        // Finds the tag whose name equals the label and takes its id and name. With no match both
        // fields keep their old values; with no tag list the id is cleared.
        if (mRsTagTypeLis != null && mRsTagTypeLis.size() > 0) {
            for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                if (mListStyle.get(position).equals(mRsTagTypeLis.get(i).getTagName())) {
                    mTagId = mRsTagTypeLis.get(i).getTagId();
                    mType = mRsTagTypeLis.get(i).getTagName();
                    break;
                }
            }
        } else {
            mTagId = null;
        }
    }

    /**
     * 关闭popwindow
     */
    public void commDissWindow() {
        // Closes any open popup; each dismiss runs dismissListener, which resets the styling.
        if (mPopWindowType != null) {
            mPopWindowType.dismiss();
        }
        if (mPopWindowOrder != null) {
            mPopWindowOrder.dismiss();
        }
        // Clears both toggle flags, so the next tap on a filter bar opens its popup.
        setWindowTag(0, 0, 0);
    }


    /**
     * 搜索网点接口
     *
     * @param searchVal searchVal
     * @param pageSize 显示多少网点
     **/
    public void ebGetRetailSearchShopList(String searchVal, int pageSize) {
        // The null category, sort and page arguments are not used in the search branch of
        // ebGetRetailShopList.
        ebGetRetailShopList(searchVal, null, null, null, 0, pageSize);
    }

    /**
     * 位置刷新
     */
    public void getCustomerLocation() {
        // Search-result screens keep their own location, so location refresh is skipped there.
        if (isSearchResult) {
            return;
        }
        try {
            // Reads the location saved as JSON under "tail_shop_location"; an empty or unparsable
            // value leaves everything as it is.
            String location = PreferenceUtils.getString(this, "tail_shop_location", "");
            if (TextUtils.isEmpty(location)) {
                return;
            }
            LocationInfo mLocation = GsonHelper.stringToBean(location, LocationInfo.class);
            if (mLocation == null) {
                return;
            }
            // Acts only when the stored location differs by equals from the current one; then the
            // address is redrawn, tags are requested again and the shown rows are cleared.
            if (!this.mLocationInfo.equals(mLocation)) {
                this.mLocationInfo = mLocation;
                // 刷新位置
                updateAddress();
                // 重新获取数据
                EbGetRsTagListType();
                mRetailShoListpAdapter.clearData();
            }
        } catch (Exception e) {
            // Any failure wipes the stored location so the next attempt does not fail on the same
            // value, and shows a toast.
            PreferenceUtils.putString(this, "tail_shop_location", "");
            Toaster.show("切换失败");
            e.printStackTrace();
        }
    }


    /**
     * 获取选择的店列表更多
     **/
    public void getRetailListdata() {
        // Hides header and footer while a fresh first page of 20 is requested with the current
        // filters.
        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
        ebGetRetailShopList(null, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, 20);
    }


    /**
     * 列表项较多时定位到筛选栏
     */
    public void listViewSetSelectPosition() {
        // With more than 6 rows, scrolls so the filter header is at the top before a popup opens.
        if (mRetailShoListpAdapter.getCount() > 6) {
            mPullDownView.getListView().setSelection(2);
        }
    }

    /**
     * 上下拉刷新获取数据更多数据
     **/
    public void onPullDownListener() {

        // Pull-down reloads the first 20 rows; pull-up grows the request size.
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {

                // Same request as getRetailListdata, but without hiding header and footer first.
                ebGetRetailShopList(null, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, 20);
            }

            @Override
            public void onMore() {
                if (mRetailshopList != null) {
                    // Records the current count so the answer can be compared to it. For example,
                    // 20 rows lead to a request for 40 on page 1.
                    mDataSize = mRetailshopList.size();
                    ebGetRetailShopList(null, mTagId, mEnglisth, CommAppUtils.sorttype(mOrderName), 1, mRetailshopList.size() + 20);
                }
            }
        });
    }


    /**
     * 选择排序方式
     *
     * @param position position
     */
    public void setOrderType(int position) {
        // Marks the chosen order, shows its label in both bars, and derives the sort column from
        // it.
        mOrderAdapter.obtionRetailList(mListOrder, position, "");
        mTextIntelligenSelet.setText(mListOrder.get(position));
        mTextIntelligenSeletOne.setText(mListOrder.get(position));
        mOrderName = mListOrder.get(position);
        mEnglisth = CommAppUtils.changeOrder(mOrderName);

    }


    /**
     * 获得网点排序数据
     **/
    public void obtainOrderList() {
        // Loads the five fixed sort labels; the first is the default mOrderName.
        mCityId = PreferenceUtils.getString(this, "select_cityid", "110100");
        mListOrder = new ArrayList<String>();
        String[] orderstring = {"智能排序", "离我最近", "好评优先", "人气最高", "品类最多"};
        Collections.addAll(mListOrder, orderstring);
    }

    @Override
    public void onDataResponse(BaseHttpResult data) {
        if (data != null) {
            // Only tag-list results are handled; other results are ignored.
            if (data instanceof EbGetRsTagListTypeRequest.Result) {
                EbGetRsTagListTypeRequest.Result result = (EbGetRsTagListTypeRequest.Result) data;
                // Kept even on a failed ret_code, so setShopType may later use it.
                mRsTagTypeLis = result.mRsTag;
                int ret_code = result.ret_code;
                if (ret_code == 0) {
                    mListStyle = new ArrayList<String>();
                    // Builds the labels in tag order and selects the first tag's id by default.
                    if (mRsTagTypeLis != null && !mRsTagTypeLis.isEmpty()) {
                        for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                            RsTag mRsTag = mRsTagTypeLis.get(i);
                            mListStyle.add(mRsTag.getTagName());
                        }
                        mTagId = mRsTagTypeLis.get(0).getTagId();
                    }
                    // When there are labels, both bars and mType take the first one; with none,
                    // the old labels stay.
                    if (!mListStyle.isEmpty()) {
                        mTextTypeSelet.setText(mListStyle.get(0));
                        mTextTypeSeletOne.setText(mListStyle.get(0));
                        mType = mListStyle.get(0);
                    }
                    mTypeadapter.saveRetaiList(mListStyle);
                    mTypeadapter.obtionRetailList(mListStyle, 0, "");
                    // The shop list is loaded only after the tags arrive, so it uses the default
                    // tag.
                    getRetailListdata();
                } else {
                    Toaster.show(result.ret_msg);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Routes taps for back, both filter bars (each with a pinned and a header copy), search,
        // map and location refresh.
        if (v == mImageBack) {
            finish();
        } else if (v == mViewRetailType || v == mViewREtailTypeOne) {
            // Second tap on the type bar while it is flagged open: clears the flag and does not
            // reopen the popup.
            if (mTypeTag == 1) {
                mTypeTag = 0;
                return;
            }
            showViewBottom(mTextTypeSeletOne, mTextTypeSelet, mImageTypeOne, mImageType, mPopWindowType);
            // Tag 1 tells mOnclickListener that picks belong to the type list.
            mRetailshopViewType.setTag(1);
            listViewSetSelectPosition();
            // Flags the type popup as open and clears the order flag.
            setWindowTag(0, 1, 0);
        } else if (v == mViewRetailOrder || v == mViewREtailOrderOne) {
            if (mOrderTag == 1) {
                mOrderTag = 0;
                return;
            }
            showViewBottom(mTextIntelligenSeletOne, mTextIntelligenSelet, mImageOrderOne, mImageOrder, mPopWindowOrder);
            mRetailshopViewOrder.setTag(1);
            listViewSetSelectPosition();
            setWindowTag(0, 0, 1);
        } else if (v == mTextRetailShopSearch) {
            // Passes the current tag name, tag id and order label to the search screen, then
            // closes any popup.
            Intent aIntent = new Intent(this, RetailShopSearchActivity.class);
            aIntent.putExtra("type_text", mType);
            aIntent.putExtra("rs_tag", mTagId);
            aIntent.putExtra("order_tag", mOrderName);
            startActivity(aIntent);
            commDissWindow();
        } else if (v == mImageMap) {
            // The map opens through MapPermissionCallback after the location permission is
            // granted.
            XXPermissions.with(this)
                    .permission(Permission.ACCESS_COARSE_LOCATION, Permission.ACCESS_FINE_LOCATION)
                    .interceptor(PermissionInterceptorFactory.newInterceptorBlue("附近网点", "用于搜索您附近的网点"))
                    .request(new MapPermissionCallback(this));
        } else if (v == mTvRefresh || v == mTvRefreshOne) {
            // Opens a web location picker seeded with the current coordinates; onResume then
            // rereads the chosen location through getCustomerLocation.
            needRefreshLocation = true;
            LocationInfo mLocationInfo = this.mLocationInfo;
            ActivityUtils.goToWebpage(this, String.format("https://web-poi.shop.example/location?longitude=%s&latitude=%s", mLocationInfo.longitude, mLocationInfo.latitude));
        }
    }

    /**
     * Gives both copies of a filter bar the active arrow and blue label, then shows the popup
     * anchored to the title bar.
     */
    public void showViewBottom(TextView textOne, TextView text, ImageView imageOne, ImageView image, PopupWindow windowType) {
        imageOne.setBackgroundResource(R.drawable.sort_arrow1);
        image.setBackgroundResource(R.drawable.sort_arrow1);
        textOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        text.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        AppPopWindow.pricereaCity(mTitleBar, windowType);
    }


    /**
     * 刷新地址显示并重新获取网点类别
     */
    public void updateAddress() {
        // Does nothing on search results; otherwise shows the address in both bars and requests
        // the tags again for the new location.
        if (isSearchResult) {
            return;
        }
        if (mLocationInfo == null) {
            mTextAddress.setText("无法获取当前位置");
            mTextAddressOne.setText("无法获取当前位置");
        } else {
            mTextAddress.setText("当前: " + mLocationInfo.getFullAddress());
            mTextAddressOne.setText("当前: " + mLocationInfo.getFullAddress());
        }
        EbGetRsTagListType();
    }

    /**
     * The first argument is not stored; only the two popup flags are set.
     */
    public void setWindowTag(int i, int typeTag, int orderTag) {
        mTypeTag = typeTag;
        mOrderTag = orderTag;
    }

    @Override
    public void onMenuClick(int index) {
        super.onMenuClick(index);
        // Opens the map screen, centered on the first listed shop when the adapter has one.
        Intent intent = new Intent(this, BaiduMapaddmarkerActivity.class);
        intent.putExtra("map_tag", 1);
        Retailshop ratail_shop = mRetailShoListpAdapter.getItem(0);
        if (ratail_shop != null) {
            intent.putExtra("latitude", ratail_shop.getLatitude());
            intent.putExtra("longitude", ratail_shop.getLongitude());
        }
        startActivity(intent);
    }

    /**
     * Listens on the local broadcast manager for "action_update_location"; the receiver removes
     * itself after its first use.
     */
    private void registerReceiver() {
        IntentFilter filter = new IntentFilter();
        receiver = new LocationBroadcastReceiver(this);
        filter.addAction("action_update_location");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
    }

    /**
     * Static entry points let outside code such as the receiver reach private instance methods.
     */
    private static void loadCacheAddressInfo(RetailShopListActivity activity) {
        activity.getCacheAddressInfo();
    }

    public static void sendLocationChangedBroadcast(RetailShopListActivity activity, List composeList, boolean valid) {
        activity.sendLocationChangedBroadcast(composeList, valid);
    }

    public static void showLocationChangedMap(RetailShopListActivity activity, List composeList, boolean valid) {
        activity.showLocationChangedMap(composeList, valid);
    }

    /**
     * Broadcasts a location change only when valid is true; the list argument is not read.
     */
    private void sendLocationChangedBroadcast(List composeList, boolean valid) {
        if (valid) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent("action.location_changed"));
        }
    }


    /**
     * When valid, broadcasts the change and opens the map at the current location.
     */
    private void showLocationChangedMap(List composeList, boolean valid) {
        if (valid) {
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                    new Intent("action.location_changed"));
            Intent intent = new Intent(this, BaiduMapaddmarkerActivity.class);
            intent.putExtra("map_tag", 1);
            intent.putExtra("latitude", mLocationInfo.getLatitude());
            intent.putExtra("longitude", mLocationInfo.getLongitude());
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reading, so each web-page visit causes one reread.
        if (needRefreshLocation) {
            needRefreshLocation = false;
            getCustomerLocation();
        }
    }

    /**
     * Holds the activity through a weak reference, so a pending broadcast does not keep it alive;
     * if it is gone, the broadcast is ignored.
     */
    public static class LocationBroadcastReceiver extends BroadcastReceiver {

        private final WeakReference<RetailShopListActivity> mWeakReference;

        public LocationBroadcastReceiver(RetailShopListActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            RetailShopListActivity activity = mWeakReference.get();
            if (activity == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "action_update_location":
                    // Reloads the cached location, redraws the address and requests tags, then
                    // unregisters, so only the first update is handled.
                    RetailShopListActivity.loadCacheAddressInfo(activity);
                    activity.updateAddress();
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Disposes every tracked request so no callback touches views after destroy; clearing the
        // map drops the references.
        for (Map.Entry<String, Disposable> entry : map.entrySet()) {
            Disposable value = entry.getValue();
            if (value != null) {
                value.dispose();
            }
        }
        map.clear();
        super.onDestroy();
    }


}

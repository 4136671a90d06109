/*
 * Shows a pageable list of shops of one fixed category for a stored city. The list can be filtered
 * by a group picked in one popup and sorted by an option picked in another. initState reads the
 * stored city id and asks for the city's groups through the addRequest path; that answer arrives
 * in onDataResonse and fills the group popup. It also loads the first page of shops through
 * ApiService on an Rx chain. Picks in either popup set gpId, mCityname, mEnglisth or mOrderName,
 * and updatedata reloads from the first page. initUI and initManager must run before initState,
 * because it uses the popup lists and adapters they create.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetCityListRequest;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.RsGroup;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.PopListAdapter;
import com.norvidor.zheb.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.zheb.activity.ecard.dialog.AppPopWindow;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetRetailShopListRequest;
import com.norvidor.zheb.newarch.data.response.RetailShopListResponse;
import com.norvidor.zheb.view.PullDownView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChineseMedicineHealthActivity extends YiBaoBaseActivity {

    /**
     * Every request asks for page 1. More rows come from growing the page size, not the page
     * number.
     */
    public static final int PAGE_NO = 1;
    /**
     * Page size for a first load and the step onMore grows by. For example, 20 loaded rows make
     * the next request page 1 with size 40.
     */
    public static final int PAGE_SIZE = 20;

    private PullDownView mPullDownView;
    private ListView mListView;
    private RetailShopListAdapter mRetailShoListpAdapter;

    /**
     * Rows of the latest successful response. Each load replaces them rather than appending, and
     * the list click handler reads them with an offset of one.
     */
    private List<Retailshop> mRetailshopList;

    private TextView mTextCitySelect;// 城市选择
    private TextView mTextIntelligenSelet;// 智能排序
    private ImageView mImageCity;
    private ImageView mImageType;

    private PopupWindow mPopWindowCity;
    private PopupWindow mPopWindowOrder;

    private View mViewRetailCity;
    private View mViewRetailType;

    private View mViewcity;
    private View mViewOrder;

    public ListView mRetailshopView;
    public PopListAdapter mAdapter;

    public ListView mRetailshopViewOrder;
    private PopListAdapter mOrderAdapter;

    public List<String> mListCity;
    public List<String> mListOrder;

    /**
     * Name of the picked group, or null when the stored city entry or nothing has been picked.
     */
    private String mCityname = null;
    /**
     * Sort column sent to the server. It starts as sortOrder and is then replaced by
     * CommAppUtils.changeOrder of the picked order label.
     */
    private String mEnglisth = "sortOrder";
    /**
     * Becomes the sort type through CommAppUtils.sorttype. It starts as desc and afterwards holds
     * the picked order label.
     */
    private String mOrderName = "desc";
    public String mDistrict = "";
    public String mOrderstyle = "";

    /**
     * Group id of the picked group, sent as the district filter. Null leaves the district unset.
     */
    private String gpId = null;
    /**
     * Row count before the last onMore. A response with the same count hides the footer.
     */
    private int mDataSize = 0;
    /**
     * Read from preferences in initState, defaulting to 110100, and sent with every shop request.
     */
    private String mSelectCityId = "";
    /**
     * Set to 1 when the city popup is opened from its bar. A bar click while it is 1 only clears
     * it, so the bar toggles.
     */
    private int mCityTag = 0;
    /**
     * 1 when mListCity starts with the stored city name, else 0. It is subtracted from a clicked
     * position to index rsGroipObjList.
     */
    private int mCityOffset = 0;
    private int mTypeTag = 0;

    /**
     * Groups from the last city-list response, in the same order as their names in mListCity after
     * mCityOffset.
     */
    private List<RsGroup> rsGroipObjList;
    private ApiService mApiService = RetrofitManager.getInstance().getApiService();
    /**
     * Handle of the running shop request. It is disposed before a new one starts and in onDestroy.
     */
    private Disposable disposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_medicine_list);
    }

    @Override
    public void initState() {
        setTitleBarVisible(true);
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.ZYBJ));
        // Tag 0 marks both popup lists as closed. The bar click handler sets 1 and dismissListener
        // sets 0 again.
        mRetailshopView.setTag(0);
        mRetailshopViewOrder.setTag(0);
        mSelectCityId = PreferenceUtils.getString(this, "select_cityid", "110100");
        // Both requests are asynchronous. Group names reach mListCity only in onDataResonse, after
        // these lines have run.
        ebGetCityListTwo(mSelectCityId);
        // First load: no group filter, default sort column and type, page 1 with 20 rows.
        ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
        setLoadingVisible(true);
        String city_select_name = PreferenceUtils.getString(this, "select_city_name", "");
        mAdapter.obtionRetailList(mListCity, 0, "");
        mOrderAdapter.obtionRetailList(mListOrder, 0, "");
        // A stored city name replaces the city bar's text. An empty one leaves the layout's text.
        if (city_select_name != null && !city_select_name.equals("")) {
            mTextCitySelect.setText(city_select_name);
        }
    }

    @Override
    public void initUI() {
        mTextCitySelect = findViewById(R.id.vretail_city_select);
        mTextIntelligenSelet = findViewById(R.id.vretail_intelligent_selet);
        mPullDownView = findViewById(R.id.vmain_retail_shop_list);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onRefresh() {
                // Clearing mDataSize keeps the footer check from comparing against a count from
                // before the refresh.
                mDataSize = 0;
                ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
            }

            @Override
            public void onMore() {
                if (mRetailshopList != null) {
                    // Refetches from the start with a bigger page: 20 loaded becomes page 1 of 40,
                    // and 20 is remembered so an unchanged count hides the footer.
                    mDataSize = mRetailshopList.size();
                    ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, mRetailshopList.size() + PAGE_SIZE);
                }
            }
        });
        mListView = mPullDownView.getListView();
        mImageCity = findViewById(R.id.image_city);
        mImageType = findViewById(R.id.image_order);
        mViewRetailCity = findViewById(R.id.retail_city_view);
        mViewRetailType = findViewById(R.id.retail_order_view);
        mViewcity = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_two, null);
        mRetailshopView = mViewcity.findViewById(R.id.retailshop_view);
        // Drawable alpha runs 0 to 255, so 100 makes the popup background translucent over the
        // list.
        mViewcity.getBackground().setAlpha(100);
        mViewcity.setOnClickListener(ViewDismissClickListener);
        mViewOrder = LayoutInflater.from(this).inflate(R.layout.retailshop_city_popwindow_twoorder, null);
        mRetailshopViewOrder = mViewOrder.findViewById(R.id.retailshop_view);
        mViewOrder.getBackground().setAlpha(100);
        mViewOrder.setOnClickListener(ViewDismissClickListener);
        // Both filter bars share ViewDismissClickListener, which opens their popup or clears its
        // toggle flag.
        mViewRetailCity.setOnClickListener(ViewDismissClickListener);
        mViewRetailType.setOnClickListener(ViewDismissClickListener);
    }

    @Override
    public void initManager() {
        // Full-screen, non-focusable windows. Both share dismissListener, so closing either one
        // resets both bars.
        mPopWindowCity = new PopupWindow(mViewcity, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, false);
        mPopWindowOrder = new PopupWindow(mViewOrder, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, false);
        mPopWindowCity.setOnDismissListener(dismissListener);
        mPopWindowOrder.setOnDismissListener(dismissListener);
        mAdapter = new PopListAdapter(this);
        mRetailshopView.setAdapter(mAdapter);
        mOrderAdapter = new PopListAdapter(this);
        mRetailshopViewOrder.setAdapter(mOrderAdapter);
        // Labels shown in the order popup. The picked label becomes mOrderName and is mapped to a
        // sort column by CommAppUtils.changeOrder.
        String[] retailOrder = new String[]{"智能排序", "服务优先", "环境优先", "品类最多", "人均最高", "人均最低", "人气最高",
                "评分最高"};
        mListOrder = new ArrayList<>();
        for (int i = 0; i < retailOrder.length; i++) {
            mListOrder.add(retailOrder[i]);
        }
        mRetailshopView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entry 0 of mListCity is the stored city name when one exists. Group entries
                // follow in the order of rsGroipObjList, which is why mCityOffset is subtracted.
                mAdapter.obtionRetailList(mListCity, position, "");
                mTextCitySelect.setText(mListCity.get(position));
                // Choosing the stored city entry clears the group and city name, so the next query
                // covers the whole city.
                if (position < mCityOffset) {
                    gpId = null;
                    mCityname = null;
                } else {
                    mCityname = mListCity.get(position);
                    try {
                        gpId = rsGroipObjList.get(position - mCityOffset).getGpId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Reloads from the first page with the new filter, then closes both popups and
                // clears the toggle flags.
                updatedata();
                commDissWindow();
            }
        });
        mRetailshopViewOrder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mOrderAdapter.obtionRetailList(mListOrder, position, "");
                mTextIntelligenSelet.setText(mListOrder.get(position));
                mOrderName = mListOrder.get(position);
                // Both the sort column and the sort type come from the picked label, and both are
                // sent by updatedata.
                mEnglisth = CommAppUtils.changeOrder(mOrderName);
                updatedata();
                commDissWindow();
            }
        });
        mRetailShoListpAdapter = new RetailShopListAdapter(this);
        mListView.setAdapter(mRetailShoListpAdapter);
        mListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mRetailshopList == null) {
                    return;
                }
                // List positions run one ahead of mRetailshopList, so position 1 opens the first
                // shop.
                Retailshop retailshop = mRetailshopList.get(position - 1);
                Intent intent = new Intent(ChineseMedicineHealthActivity.this, ConvenientMedicalDetailActivity.class);
                // The detail screen gets both the shop id and the whole shop object.
                intent.putExtra("rsId", retailshop.getRsId());
                intent.putExtra("ratail_shop", retailshop);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only city-list answers are handled here. Other results passed to this callback are
        // ignored.
        if (result != null && result instanceof EbGetCityListRequest.Result) {
            EbGetCityListRequest.Result cityListResult = (EbGetCityListRequest.Result) result;
            // Stored even when ret_code is nonzero, so group clicks index the latest response.
            rsGroipObjList = cityListResult.mRsGroup;
            if (cityListResult.ret_code == 0) {
                // Rebuilt from scratch each time. A stored name plus groups A and B gives [name,
                // A, B] with mCityOffset 1, so position 2 picks group index 1.
                mListCity = new ArrayList<>();
                mCityOffset = 0;
                String city_select_name = PreferenceUtils.getString(this, "select_city_name", "");
                if (city_select_name != null && !city_select_name.equals("")) {
                    mListCity.add(city_select_name);
                    mCityOffset = 1;
                }
                if (rsGroipObjList != null) {
                    for (int i = 0; i < rsGroipObjList.size(); i++) {
                        RsGroup rsgrop = rsGroipObjList.get(i);
                        mListCity.add(rsgrop.getGpName());
                    }
                }
                mAdapter.saveRetaiList(mListCity);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each bar gets the pressed background before its popup is handed to AppPopWindow.
        if (v == mTextCitySelect) {
            mTextCitySelect.setBackgroundResource(R.drawable.new_common_button_bg);
            AppPopWindow.pricereaCity(mTextCitySelect, mPopWindowCity);
        }
        if (v == mTextIntelligenSelet) {
            mTextIntelligenSelet.setBackgroundResource(R.drawable.new_common_button_bg);
            AppPopWindow.pricereadioOrder(mTextIntelligenSelet, mPopWindowOrder);
        }
    }

    OnClickListener ViewDismissClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A click on the city bar while mCityTag is 1 only clears the flag. The next click
            // opens the popup again.
            if (v == mViewRetailCity) {
                if (mCityTag == 1) {
                    mCityTag = 0;
                } else {
                    showViewBottom(v, mTextCitySelect, mImageCity, mPopWindowCity);
                    mRetailshopView.setTag(1);
                    // Marks the city popup as open and the order popup as closed.
                    setWindowTag(1, 0);
                }
            }
            if (v == mViewRetailType) {
                if (mTypeTag == 1) {
                    mTypeTag = 0;
                } else {
                    showViewBottom(v, mTextIntelligenSelet, mImageType, mPopWindowOrder);
                    mRetailshopViewOrder.setTag(1);
                    setWindowTag(0, 1);
                }
            }
        }
    };

    /**
     * Sends the city id through the addRequest path. The answer comes back in onDataResonse.
     */
    private void ebGetCityListTwo(String cityId) {
        EbGetCityListRequest request = new EbGetCityListRequest();
        request.setCity_id(cityId);
        JSONObject json = new PostDataCreator().getPostData(request);
        addRequest(request, json);
    }

    /**
     * Builds and sends one shop-list request. The third argument becomes the sort column and the
     * fourth the sort type. The district comes from the gpId field, not from the parameter of that
     * name.
     */
    private void ebGetRetailShopList(String farmerId, String cityName,
                                     String gpId, String category, int pageNo, int pageSize) {
        // Coordinates saved under these keys, or 0 when none were saved.
        double latitude = PreferenceUtils.getDouble(this, "loction_latitude", 0);
        double longitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0);
        // Cancelling the previous request keeps a slower, older response from overwriting the list
        // of a newer query.
        if (disposable != null) {
            disposable.dispose();
        }
        GetRetailShopListRequest request = new GetRetailShopListRequest();
        request.setCity_id(farmerId);
        // The category is fixed, so only shops of this one category are listed.
        request.setRs_category("10000006");
        request.setDistrict(this.gpId);
        request.setSort_column(gpId);
        request.setSort_type(category);
        request.setPage_no(pageNo);
        request.setPage_size(pageSize);
        request.setLatitude(latitude);
        request.setLongitude(longitude);

        // The signed header is built from the request at subscription. Network work runs on the io
        // scheduler and results arrive on the main thread. The loading indicator shows at
        // subscribe and hides when the chain ends, whether it succeeds or fails.
        disposable = Single.just(request).flatMap(it -> mApiService.getRetailShopList(it.generateSignHeader(), it))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(__ -> setLoadingVisible(true))
                .doFinally(() -> setLoadingVisible(false))
                .subscribe(response -> {
                    if (response.isSuccessful()) {
                        RetailShopListResponse data = response.getBody();
                        if (data != null) {
                            mRetailshopList = data.getRetailShopList();
                            setLoadingVisible(false);
                            mPullDownView.setVisibility(View.VISIBLE);
                            mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
                            if (mRetailshopList != null) {
                                // Six rows or fewer hide the footer. Above that, it shows only
                                // when the last load grew the list: 20 before onMore and 40 now
                                // shows it, 20 and 20 hides it.
                                if (mRetailshopList.size() <= 6) {
                                    mPullDownView.setHideFooter();
                                } else {
                                    if (mDataSize == mRetailshopList.size()) {
                                        mPullDownView.setHideFooter();
                                    } else {
                                        mPullDownView.setShowFooter();
                                    }
                                }
                            }
                            // Ends whichever refresh or load-more state the pull view is in, so it
                            // can start another.
                            mPullDownView.setShowHeader();
                            mPullDownView.refreshComplete();
                            mPullDownView.notifyDidMore();
                        }
                    } else {
                        // A failed response ends both pull states, hides the footer and shows the
                        // server message. The rows already shown stay.
                        mPullDownView.setHideFooter();
                        mPullDownView.refreshComplete();
                        mPullDownView.notifyDidMore();
                        Toaster.show(response.getMsg());
                    }
                }, new RxException<>(e -> {
                    Toaster.show(e.getMessage());
                    mPullDownView.setHideFooter();
                    mPullDownView.refreshComplete();
                    mPullDownView.notifyDidMore();
                }, this));
    }

    /**
     * Called after any filter change. It clears the shown rows and the remembered count, then
     * loads the first page again.
     */
    public void updatedata() {
        mPullDownView.setHideFooter();
        mDataSize = 0;
        mRetailShoListpAdapter.obtionRetailList(null);
        ebGetRetailShopList(mSelectCityId, mCityname, mEnglisth, CommAppUtils.sorttype(mOrderName), PAGE_NO, PAGE_SIZE);
    }

    /**
     * Runs when either popup closes. It marks both lists closed and restores the arrow icon and
     * text color of both bars. mCityTag and mTypeTag are left unchanged.
     */
    OnDismissListener dismissListener = new OnDismissListener() {
        @Override
        public void onDismiss() {
            mRetailshopView.setTag(0);
            mRetailshopViewOrder.setTag(0);
            mImageCity.setBackgroundResource(R.drawable.sort_arrow2);
            mImageType.setBackgroundResource(R.drawable.sort_arrow2);
            mTextCitySelect.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextIntelligenSelet.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
        }
    };

    public void setWindowTag(int newCityTag, int newTypeTag) {
        mCityTag = newCityTag;
        mTypeTag = newTypeTag;
    }

    /**
     * Shows one bar as open with the up-state arrow and blue text, then hands the anchor view and
     * window to AppPopWindow.pricereaCity.
     */
    public void showViewBottom(View v, TextView textView, ImageView imageView,
                               PopupWindow window) {
        imageView.setBackgroundResource(R.drawable.sort_arrow1);
        textView.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        AppPopWindow.pricereaCity(v, window);
    }

    /**
     * Dismissing the windows calls dismissListener, which restores both bars.
     */
    public void commDissWindow() {
        setWindowTag(0, 0);
        mPopWindowCity.dismiss();
        mPopWindowOrder.dismiss();
    }

    @Override
    public void onDestroy() {
        // Disposing keeps the shop callback from touching views of a destroyed screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}

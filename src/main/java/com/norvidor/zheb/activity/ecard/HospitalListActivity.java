/*
 * Shows a paged list of hospitals that can be narrowed by three filters (city, grade and type),
 * each picked from a popup list under a header bar. At start, three requests go out through
 * addRequest for the filter choices, and their results come back in onDataResonse, which fills
 * each popup adapter with an "all" row at index 0 followed by the server names. Picking a popup
 * row turns the chosen name into an id by searching the matching server list, then reloads page 1
 * through EbGetHospitalList, an RxJava call on the Retrofit ApiService that also sends the stored
 * location. Pull to refresh reloads page 1 and loading more asks for the page after mPageNo; each
 * success either replaces or extends mRetailshopList and hands it to the list adapter. The Integer
 * tag on each popup ListView is set when a header opens a popup and is cleared by the dismiss
 * listener, and it tells the shared item listener which filter a tap belongs to.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ViewHelper;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbGetCityListRequest;
import com.norvidor.protocal.ecard.request.EbGetRsTagListRequest;
import com.norvidor.protocal.ecard.request.EbGetRsTagListTypeRequest;
import com.norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.protocal.model.RsGroup;
import com.norvidor.protocal.model.RsTag;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.adapter.PopListAdapter;
import com.norvidor.zheb.activity.ecard.adapter.RetailShopListAdapter;
import com.norvidor.zheb.activity.ecard.dialog.AppPopWindow;
import com.norvidor.zheb.common.AnimHelper;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetHospitalListRequest;
import com.norvidor.zheb.newarch.data.response.HospitalListResponse;
import com.norvidor.zheb.view.PullDownView;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HospitalListActivity extends YiBaoBaseActivity {


    private ImageView mImageCity;
    private ImageView mImageOrder;
    private ImageView mImageType;
    private PullDownView mPullDownView;
    private ListView mListView;

    /**
     * Header labels that show each filter's chosen row; showViewBottom turns the tapped one blue
     * and the dismiss listener turns all three back to black.
     */
    private TextView mTextCitySelectOne;
    private TextView mTextIntelligenSeletOne;
    private TextView mTextTypeSeletOne;


    /**
     * Header bars whose clicks go to onClick, which opens the matching popup.
     */
    private View mViewRetailCity;
    private View mViewRetailOrder;
    private View mViewRetailType;

    /**
     * Backs the city popup list with mListCity.
     */
    public PopListAdapter mAdapter;
    /**
     * Holds the grade names (mListStyle) and is set on mRetailshopViewType.
     */
    private PopListAdapter mTypeadapter;
    /**
     * Holds the type names (mListOrder) and is set on mRetailshopViewOrder.
     */
    private PopListAdapter mOrderAdapter;
    /**
     * Built in onDataResonse; index 0 is always the "all" entry added before the server names.
     */
    public List<String> mListCity;
    public List<String> mListStyle;
    public List<String> mListOrder;

    /**
     * Popup ListViews; an Integer tag of 1 marks the filter whose popup is open.
     */
    public ListView mRetailshopView;
    public ListView mRetailshopViewType;
    public ListView mRetailshopViewOrder;

    private View mViewcity;
    private View mViewtype;
    private View mViewOrder;
    private PopupWindow mPopWindowCity;
    private PopupWindow mPopWindowType;
    private PopupWindow mPopWindowOrder;

    /**
     * Adapter of the main hospital list, fed with mRetailshopList after each successful page.
     */
    private RetailShopListAdapter mRetailShoListpAdapter;

    /**
     * Server city groups, kept so a picked city name can be mapped back to its gpId.
     */
    private List<RsGroup> rsGroipObjList;


    private List<RsTag> mRsTagGradeList;

    /**
     * Every type tag from the server, including those whose isShow is not "Y".
     */
    private List<RsTag> mRsTagTypeLis;

    /**
     * Rows from every page loaded so far under the current filters.
     */
    private List<Retailshop> mRetailshopList;
    private TextView mShowNoData;

    private ImageView mImageRefresh;
    private TextView mTextAddress;

    /**
     * Rows asked for per page; a page with exactly this many rows is taken to mean more may
     * follow.
     */
    public static final int KEY_SORT_PAGESIZE = 20;


    /**
     * Last page that loaded successfully, starting at 1; only the success handler in
     * EbGetHospitalList writes it.
     */
    private int mPageNo = 1;

    public String mProvinceCityName = "";
    public String mGadeName = "";
    public String mTypeName = "";

    /**
     * Ids sent with each list request; selecting a popup's first "all" row stores an empty string
     * here.
     */
    private String mProvinceId = "";
    private String mGradeId = "";
    private String mTypeId = "";

    /**
     * Set to 1 for the header whose popup onClick last opened; a second tap on that header while
     * its flag is 1 only clears the flag and opens nothing.
     */
    private int mCityTag = 0;
    private int mTypeTag = 0;
    private int mOrderTag = 0;
    /**
     * In-flight hospital list request, disposed before a new one starts and in onDestroy.
     */
    private Disposable disposable;
    private final ApiService mApiService = RetrofitManager.getInstance().getApiService();


    /**
     * 获取城市筛选条件
     */
    private void EbGetCityListThree() {
        // Asks for city groups with two key/value params, both "true"; the answer comes back in
        // onDataResonse as EbGetCityListRequest.Result.
        EbGetCityListRequest request = new EbGetCityListRequest();
        ArrayList<EbGetCityListEntity> list = new ArrayList<EbGetCityListEntity>();
        EbGetCityListEntity entity2 = new EbGetCityListEntity();
        entity2.setGet_key("isProvince");
        entity2.setGet_value("true");
        list.add(entity2);
        EbGetCityListEntity entity3 = new EbGetCityListEntity();
        entity3.setGet_key("hasConvenient");
        entity3.setGet_value("true");
        list.add(entity3);
        request.setParam_list(list);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }


    /**
     * 获取等级配置
     */
    private void EbGetRsTagListGrade() {
        EbGetRsTagListRequest request = new EbGetRsTagListRequest();
        // Fixed group id that selects the grade tag set; the answer arrives as
        // EbGetRsTagListRequest.Result.
        request.setGp_id("f0fcb4e74714056601471ef768af317d");
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * 获取医院类型配置
     */
    private void EbGetRsTagListType() {
        EbGetRsTagListTypeRequest request = new EbGetRsTagListTypeRequest();
        // Fixed group id for the type tag set; the answer arrives as
        // EbGetRsTagListTypeRequest.Result.
        request.setGp_id("f0fcb4e74714056601471ef7a2da317e");
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }

    /**
     * The parameters shadow the fields of the same names, so the lambdas below see the requested
     * page and filters, not the current fields.
     */
    private void EbGetHospitalList(String mProvinceId, String mGradeId, String mTypeId, int mPageNo, int pageSize) {
        // Drops the previous request so an older page or filter result can't arrive after a newer
        // one and mix rows from two queries.
        if (disposable != null) {
            disposable.dispose();
        }
        // Location stored in preferences, falling back to 0 for either coordinate when none was
        // saved.
        double mLatitude = PreferenceUtils.getDouble(this, "loction_latitude", 0d);
        double mLongitude = PreferenceUtils.getDouble(this, "loction_longtitude", 0d);

        GetHospitalListRequest request = new GetHospitalListRequest();
        request.setCity_id(mProvinceId);
        request.setLevel_tag_id(mGradeId);
        request.setType_tag_id(mTypeId);
        // Results come sorted by district, ascending.
        request.setSort_type("ASC");
        request.setSort_column("district");
        request.setLatitude(mLatitude);
        request.setLongitude(mLongitude);
        request.setPage_no(mPageNo);
        request.setPage_size(pageSize);
        // The signed header is built from the request itself; the call runs on the io scheduler
        // and results land on the main thread, and doFinally hides the loading view after success
        // and after error alike.
        disposable = Single.just(request)
                .flatMap(request1 -> mApiService.getHospitalList(request1.generateSignHeader(), request1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(v -> setLoadingVisible(true)
                )
                .doFinally(() -> setLoadingVisible(false)
                )
                .subscribe(mHospitalListResponse -> {
                    // Only a successful response with a non-null body fills the list; anything
                    // else falls through to the toast below.
                    if (mHospitalListResponse.isSuccessful()) {
                        HospitalListResponse body = mHospitalListResponse.getBody();
                        if (body != null) {
                            List<Retailshop> list_med = new ArrayList<>(body.getHospitalList());

                            setLoadingVisible(false);
                            mPullDownView.setVisibility(View.VISIBLE);
                            int size = list_med.size();
                            // The no-data text appears only when page 1 is empty; an empty later
                            // page keeps the rows already shown.
                            mShowNoData.setVisibility(size == 0 && mPageNo == 1 ? View.VISIBLE : View.GONE);
                            // Because the page number is stored only here, a failed load-more
                            // leaves mPageNo as it was and the next onMore asks for the same page
                            // again.
                            HospitalListActivity.this.mPageNo = mPageNo;
                            // Page 1 replaces the rows and later pages append, so after pages 1
                            // and 2 of 20 rows each the adapter holds 40.
                            if (mPageNo == 1) {
                                mRetailshopList.clear();
                            }
                            mRetailshopList.addAll(list_med);

                            mRetailShoListpAdapter.obtionRetailList(mRetailshopList);
                            // Hides the pull list in the same case where the no-data text is
                            // shown.
                            mPullDownView.setVisibility(size == 0 && mPageNo == 1 ? View.GONE : View.VISIBLE);
                            // Compares this page's row count with the page size of 20. For example,
                            // a page with 20 rows reports more, and a page with 7 rows does not.
                            boolean hasMore = size == KEY_SORT_PAGESIZE;
                            mPullDownView.notifyComplete(true, hasMore);
                            return;
                        }
                    }
                    // Server-side failure: shows the server's message and hides the footer without
                    // touching the rows.
                    Toaster.show(mHospitalListResponse.getMsg());
                    mPullDownView.setHideFooter();
                }, new RxException<>((throwable -> {
                    // Transport or parsing errors end here with the same toast-and-hide handling
                    // as a server failure.
                    Toaster.show(throwable.getMessage());
                    mPullDownView.setHideFooter();
                }), this));
    }

    /**
     * Adapter点击事件
     */

    AdapterView.OnItemClickListener mClickListener = new AdapterView.OnItemClickListener() {

        // Shared by all three popup lists; each branch runs only when its tag is 1, and the first
        // row in each list clears that filter's id.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The cast needs an Integer tag, which initState sets to 0 on all three lists before
            // any tap.
            if (((Integer) mRetailshopView.getTag()) == 1) {
                mAdapter.obtionRetailList(mListCity, position, "");
                mTextCitySelectOne.setText(mListCity.get(position));
                // Searches the city groups by name and takes the first match's id; if no group
                // matches, mProvinceId keeps its previous value.
                if (position != 0) {
                    mProvinceCityName = mListCity.get(position);
                    for (int i = 0; i < rsGroipObjList.size(); i++) {
                        if (rsGroipObjList.get(i).getGpName().equals(mProvinceCityName)) {
                            mProvinceId = rsGroipObjList.get(i).getGpId();
                            break;
                        }
                    }
                } else {
                    mProvinceId = "";
                    // The header shows the list's first row while the stored name becomes "全部".
                    mProvinceCityName = "全部";
                }

            }

            // Grade branch: the grade header tags mRetailshopViewOrder, while the popup it opens
            // shows mRetailshopViewType with the grade names in mTypeadapter.
            if (((Integer) mRetailshopViewOrder.getTag()) == 1) {
                mTypeadapter.obtionRetailList(mListStyle, position, "");
                mTextIntelligenSeletOne.setText(mListStyle.get(position));
                if (position != 0) {
                    mGadeName = mListStyle.get(position);
                    for (int i = 0; i < mRsTagGradeList.size(); i++) {
                        if (mRsTagGradeList.get(i).getTagName().equals(mGadeName)) {
                            mGradeId = mRsTagGradeList.get(i).getTagId();
                            break;
                        }
                    }
                } else {
                    mGadeName = "全部";
                    mGradeId = "";
                }


            }
            // Type branch: the type header tags mRetailshopViewType, while its popup shows
            // mRetailshopViewOrder with the type names in mOrderAdapter.
            if (((Integer) mRetailshopViewType.getTag()) == 1) {
                mOrderAdapter.obtionRetailList(mListOrder, position, "");
                mTextTypeSeletOne.setText(mListOrder.get(position));
                if (position != 0) {
                    mTypeName = mListOrder.get(position);
                    // Matching by name, not by position, is needed because the type popup skips
                    // hidden tags, so its positions don't line up with this list.
                    for (int i = 0; i < mRsTagTypeLis.size(); i++) {
                        if (mRsTagTypeLis.get(i).getTagName().equals(mTypeName)) {
                            mTypeId = mRsTagTypeLis.get(i).getTagId();
                            break;
                        }
                    }
                } else {
                    mTypeName = "全部";
                    mTypeId = "";
                }

            }
            // Reloads page 1 with all three current ids, then commDissWindow closes the popups and
            // resets the header flags.
            updatedata();
            setLoadingVisible(true);
            commDissWindow();
        }
    };


    /**
     * Hides both pull indicators, starts a page 1 request, then passes null to the list adapter;
     * the request is asynchronous, so that null call runs before the response hands the adapter
     * the new rows.
     */
    public void updatedata() {

        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
        EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1, KEY_SORT_PAGESIZE);
        mRetailShoListpAdapter.obtionRetailList(null);
    }


    AdapterView.OnItemClickListener mHospitalOnItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Shifts the tapped position down by one, so tapping position 3 opens
            // mRetailshopList.get(2).
            position = position - 1;
            if (mRetailshopList != null) {
                Retailshop retailshop = mRetailshopList.get(position);
                Intent intent = new Intent(HospitalListActivity.this, ConvenientMedicalDetailActivity.class);
                // Passes both the shop id and the whole Retailshop to the detail screen.
                intent.putExtra("rsId", retailshop.getRsId());
                intent.putExtra("ratail_shop", retailshop);
                startActivity(intent);
            }

        }
    };


    /**
     * 筛选栏与刷新按钮的点击事件
     ***/

    @Override
    public void onClick(View v) {
        // City header: opens the city popup, tags its list and marks only the city flag as open.
        if (v == mViewRetailCity) {
            if (mCityTag == 1) {
                mCityTag = 0;
                return;
            } else {
                showViewBottom(v, mTextCitySelectOne, mImageCity, mPopWindowCity);
                mRetailshopView.setTag(1);
                setWindowTag(1, 0, 0);
            }

        }


        if (v == mViewRetailType) {
            if (mTypeTag == 1) {
                mTypeTag = 0;
                return;
            } else {
                // The type header opens mPopWindowOrder, which holds the type list, and tags
                // mRetailshopViewType as the item listener expects for the type branch.
                showViewBottom(v, mTextTypeSeletOne, mImageType, mPopWindowOrder);
                mRetailshopViewType.setTag(1);
                setWindowTag(0, 1, 0);
            }

        }

        if (v == mViewRetailOrder) {
            if (mOrderTag == 1) {
                mOrderTag = 0;
                return;
            } else {
                // The grade header opens mPopWindowType, which holds the grade list, and tags
                // mRetailshopViewOrder for the grade branch.
                showViewBottom(v, mTextIntelligenSeletOne, mImageOrder, mPopWindowType);
                mRetailshopViewOrder.setTag(1);
                setWindowTag(0, 0, 1);
            }

        }

        // Refresh only rereads the stored address and plays an animation; it does not reload the
        // hospital list.
        if (v == mImageRefresh) {
            updateAddress();
            v.startAnimation(AnimHelper.tipAnimation(HospitalListActivity.this));

        }
    }


    /**
     * Each call records which header's popup is open; onClick sets one flag to 1 and
     * commDissWindow sets all to 0.
     */
    public void setWindowTag(int cityNum, int typeNum, int orderNum) {
        mCityTag = cityNum;
        mTypeTag = typeNum;
        mOrderTag = orderNum;
    }

    /**
     * 高亮选中的筛选项，并在其下方弹出筛选窗口
     */

    public void  showViewBottom(View view, TextView textView, ImageView imageView, PopupWindow popupWindow) {
        // Arrow and label colour mark the open filter; the dismiss listener restores sort_arrow2
        // and black text.
        imageView.setBackgroundResource(R.drawable.sort_arrow1);

        textView.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_main_blue));
        AppPopWindow.pricereaCity(view, popupWindow);
    }

    /**
     * 包掉PopupWindows，并且设置默认状态
     */
    public void commDissWindow() {
        // Closes all three popups, since the caller doesn't track which one is open, then clears
        // every header flag.
        mPopWindowCity.dismiss();
        mPopWindowType.dismiss();
        mPopWindowOrder.dismiss();
        setWindowTag(0, 0, 0);

    }

    /**
     * PopListWindow监听backgroud事件
     */

    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {

        @Override
        public void onDismiss() {
            // Whichever popup closed, all three tags, arrows and label colours go back to their
            // idle state, so no item listener branch stays active.
            mRetailshopView.setTag(0);
            mRetailshopViewType.setTag(0);
            mRetailshopViewOrder.setTag(0);
            mImageCity.setBackgroundResource(R.drawable.sort_arrow2);
            mImageType.setBackgroundResource(R.drawable.sort_arrow2);
            mImageOrder.setBackgroundResource(R.drawable.sort_arrow2);
            mTextCitySelectOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextTypeSeletOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
            mTextIntelligenSeletOne.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.new_text_black));
        }
    };

    View.OnClickListener ViewDismissClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A tap on a popup's root view, outside its list rows, closes that popup.
            if (v == mViewtype) {
                if (mPopWindowType != null) {
                    mPopWindowType.dismiss();
                }

            }
            if (v == mViewcity) {
                if (mPopWindowCity != null) {
                    mPopWindowCity.dismiss();
                }

            }
            if (v == mViewOrder) {
                if (mPopWindowOrder != null) {
                    mPopWindowOrder.dismiss();
                }

            }
        }
    };


    public void updateAddress() {

        String address = GlobalManager.getLocationAddress(this);
        // A null or empty address shows a fixed "no location" message instead.
        if (address == null || address.equals("")) {
            mTextAddress.setText("无法获取当前位置");

        } else {
            mTextAddress.setText("当前: " + address);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only sets the layout; views are looked up in initUI.
        setContentView(R.layout.activity_hospitall_list);
    }

    @Override
    public void onDataResonse(BaseHttpResult response) {
        // Each filter request has its own result class, and the instanceof chain routes it to the
        // list it fills.
        if (response != null) {
            if (response instanceof EbGetCityListRequest.Result) {
                EbGetCityListRequest.Result result = (EbGetCityListRequest.Result) response;
                // Stored before the ret_code check, so even a failed response replaces the groups
                // used for name lookup.
                rsGroipObjList = result.mRsGroup;
                if (result.ret_code == 0) {
                    mListCity = new ArrayList<>();
                    // With "全国" at index 0, popup row i+1 shows group i.
                    mListCity.add("全国");
                    if (rsGroipObjList != null) {
                        for (int index = 0; index < rsGroipObjList.size(); index++) {
                            RsGroup rsGroupObj = rsGroipObjList.get(index);
                            mListCity.add(rsGroupObj.getGpName());
                        }
                    }
                    mAdapter.saveRetaiList(mListCity);

                } else {

                    Toaster.show(result.ret_msg);
                }
            } else if (response instanceof EbGetRsTagListRequest.Result) {
                EbGetRsTagListRequest.Result result = (EbGetRsTagListRequest.Result) response;
                mRsTagGradeList = result.mRsTag;
                if (result.ret_code == 0) {
                    mListStyle = new ArrayList<>();
                    // All grade tags are listed, so popup row i+1 shows grade tag i.
                    mListStyle.add("全部等级");
                    if (mRsTagGradeList != null) {
                        for (int index = 0; index < mRsTagGradeList.size(); index++) {
                            RsTag rsTag = mRsTagGradeList.get(index);
                            mListStyle.add(rsTag.getTagName());
                        }
                    }

                    mTypeadapter.saveRetaiList(mListStyle);


                } else {

                    Toaster.show(result.ret_msg);
                }
            } else if (response instanceof EbGetRsTagListTypeRequest.Result) {
                EbGetRsTagListTypeRequest.Result result = (EbGetRsTagListTypeRequest.Result) response;
                mRsTagTypeLis = result.mRsTag;
                if (result.ret_code == 0) {
                    mListOrder = new ArrayList<>();
                    mListOrder.add("全部类型");
                    if (mRsTagTypeLis != null) {
                        for (int index = 0; index < mRsTagTypeLis.size(); index++) {
                            RsTag rsTag = mRsTagTypeLis.get(index);

                            // Only tags whose isShow is "Y" are listed.
                            if (rsTag.getIsShow().equals("Y")) {
                                mListOrder.add(rsTag.getTagName());
                            }
                        }
                    }

                    mOrderAdapter.saveRetaiList(mListOrder);
                } else {
                    Toaster.show(result.ret_msg);
                }
            }
        }
    }

    /**
     * Looks up views, builds the three popups from inflated layouts and wires every listener;
     * initManager and initState use the views found here, so this must run first.
     */
    @Override
    public void initUI() {
        mTextCitySelectOne = (TextView) findViewById(R.id.vretail_city_selectone);
        mTextTypeSeletOne = (TextView) findViewById(R.id.vretail_type_seletone);
        mTextIntelligenSeletOne = (TextView) findViewById(R.id.vretail_intelligent_seletone);

        mImageCity = (ImageView) findViewById(R.id.image_city);
        mImageType = (ImageView) findViewById(R.id.image_type);
        mImageOrder = (ImageView) findViewById(R.id.image_order);
        mViewRetailCity = findViewById(R.id.retail_city_view);
        mViewRetailType = findViewById(R.id.retail_type_view);
        mViewRetailOrder = findViewById(R.id.retail_order_view);

        mShowNoData = (TextView) findViewById(R.id.show_no_data);
        mPullDownView = (PullDownView) findViewById(R.id.vmain_retail_shop_list);
        // Hospital rows are clicked on the ListView inside the PullDownView.
        mListView = mPullDownView.getListView();


        // Each popup layout holds a ListView with the same id retailshop_view, and clicking the
        // layout's root closes its popup.
        mViewcity = ViewHelper.initView(this, R.layout.retailshop_city_popwindow_two);
        mRetailshopView = (ListView) mViewcity.findViewById(R.id.retailshop_view);
        mViewcity.setOnClickListener(ViewDismissClickListener);

        mViewtype = ViewHelper.initView(this, R.layout.retailshop_city_popwindow_twotype);
        mRetailshopViewType = (ListView) mViewtype.findViewById(R.id.retailshop_view);
        mViewtype.setOnClickListener(ViewDismissClickListener);

        mViewOrder = ViewHelper.initView(this, R.layout.retailshop_city_popwindow_twoorder);
        mRetailshopViewOrder = (ListView) mViewOrder.findViewById(R.id.retailshop_view);
        mImageRefresh = (ImageView) findViewById(R.id.ratail_refresh);
        mTextAddress = (TextView) findViewById(R.id.retail_address);
        mViewOrder.setOnClickListener(ViewDismissClickListener);


        mPopWindowCity = ViewHelper.window(mViewcity);
        mPopWindowType = ViewHelper.window(mViewtype);
        mPopWindowOrder = ViewHelper.window(mViewOrder);

        // One listener serves all three lists and tells them apart through their tags.
        mRetailshopView.setOnItemClickListener(mClickListener);
        mRetailshopViewType.setOnItemClickListener(mClickListener);
        mRetailshopViewOrder.setOnItemClickListener(mClickListener);

        mPopWindowCity.setOnDismissListener(dismissListener);
        mPopWindowType.setOnDismissListener(dismissListener);
        mPopWindowOrder.setOnDismissListener(dismissListener);

        mViewRetailCity.setOnClickListener(this);
        mViewRetailType.setOnClickListener(this);
        mViewRetailOrder.setOnClickListener(this);
        mImageRefresh.setOnClickListener(this);
        mListView.setOnItemClickListener(mHospitalOnItemClickListener);

    }

    /**
     * Creates the adapters and sets them on the list views from initUI, then wires pull to refresh
     * and load more.
     */
    @Override
    public void initManager() {
        mRetailshopList = new ArrayList<>();
        mAdapter = new PopListAdapter(this);
        mRetailshopView.setAdapter(mAdapter);
        mTypeadapter = new PopListAdapter(this);
        mRetailshopViewType.setAdapter(mTypeadapter);
        mOrderAdapter = new PopListAdapter(this);
        mRetailshopViewOrder.setAdapter(mOrderAdapter);
        mRetailShoListpAdapter = new RetailShopListAdapter(this);
        mListView.setAdapter(mRetailShoListpAdapter);
        mPullDownView.setOnPullDownListener(new PullDownView.OnPullDownListener() {

            @Override
            public void onMore() {
                // Asks for the page after the last successful one with the current filters; after
                // page 3 has loaded, this requests page 4.
                String provinceId = mProvinceId;
                EbGetHospitalList(provinceId, mGradeId, mTypeId, mPageNo + 1, KEY_SORT_PAGESIZE);
            }

            @Override
            public void onRefresh() {
                // Refresh always starts again from page 1, which clears the rows on success.
                EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1, KEY_SORT_PAGESIZE);
            }
        });
    }

    /**
     * Sets the title, clears the popup tags, starts the three filter requests and the first
     * hospital page, and shows the stored address.
     */
    @Override
    public void initState() {
        setTitle(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.HZYY));
        setTitleBarVisible(true);
        // Gives each popup list an Integer tag so the casts in the item listener find one.
        mRetailshopView.setTag(0);
        mRetailshopViewType.setTag(0);
        mRetailshopViewOrder.setTag(0);
        EbGetCityListThree();
        EbGetRsTagListGrade();
        EbGetRsTagListType();
        mPullDownView.setHideHeader();
        mPullDownView.setHideFooter();
        // mListCity, mListStyle and mListOrder are only assigned in onDataResonse, so these calls
        // pass them as they stand now, with index 0 and the current names.
        mAdapter.obtionRetailList(mListCity, 0, mProvinceCityName);
        mTypeadapter.obtionRetailList(mListStyle, 0, mGadeName);
        mOrderAdapter.obtionRetailList(mListOrder, 0, mTypeName);
        // The catch covers only exceptions thrown while building and subscribing; request failures
        // go to the Rx error handler instead.
        try {
            EbGetHospitalList(mProvinceId, mGradeId, mTypeId, 1, KEY_SORT_PAGESIZE);
            setLoadingVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateAddress();
    }

    @Override
    public void onDestroy() {
        // Stops a pending hospital request so its callbacks don't update views after the activity
        // is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}

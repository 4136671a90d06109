/*
 * Shows retail shops on a Baidu map, either one shop passed in the launching Intent (map tag 0) or
 * the shops near the visible map area fetched from the server (map tag 1). The map-loaded callback
 * picks the mode: tag 0 wraps the passed shop in a one-item list, and tag 1 sends a request built
 * from the map centre and two corner points. Marker taps, the list dialog path and the query
 * button all go through showShop, which sets the selected shop in mRetailshop and mTitleid before
 * a MapViewWindow popup shows it. Map gestures dismiss popups and refresh the range hint, and
 * onDestroy releases the manager, the popups and any pending request.
 */
package com.norvidor.zheb.activity.ecard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomerConfig;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.dialog.HomeMarkerMapListDialog;
import com.norvidor.zheb.activity.ecard.dialog.MapViewWindow;
import com.norvidor.zheb.newarch.data.ApiService;
import com.norvidor.zheb.newarch.data.RetrofitManager;
import com.norvidor.zheb.newarch.data.RxException;
import com.norvidor.zheb.newarch.data.request.GetNearbyRetailShopListRequest;
import com.norvidor.zheb.newarch.data.response.NearbyRetailShopListResponse;
import com.norvidor.zheb.thridpart.baidu.BaiduMapManager;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that switches between single-shop display and nearby-shop search based on the int extra
 * under EXTRA_BAIDUMAP_DETAIL.
 */
@SuppressLint("SdCardPath")
public class BaiduMapaddmarkerActivity extends YiBaoBaseActivity {
    /**
     * Intent key for a serializable Retailshop, the shop shown when the map tag is 0.
     */
    public static final String EXTRA_SHOP_RSID = "mShopRsId";
    public static final String EXTRA_BAIDUMAP_DETAIL = "map_tag";
    /**
     * Optional starting coordinates. Both extras default to -1 when absent, and initState only
     * recentres when both exceed -1.
     */
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    private MCard mCard;
    private MapView mMapView;
    private ImageView mImageMarkerList;
    private Button mMapSendUp;
    private Button mMapSendDown;
    private HomeMarkerMapListDialog mMarkerdialog;
    private BaiduMapManager mBaidumapManager;
    private MapViewWindow mMapWindow;
    private TextView mShowWindowLine;
    private TextView mTextMapDataResult;
    private LinearLayout mLinLookBranchLayout, mLinMapViewTitleRoot, mLinMapDetailLayout;
    private TextView mTextLookBranchText;
    private TextView mTextShowBigData;
    private TextView mTextBgDrawable;
    /**
     * Set to 1 only by a tap on the look-branch layout. showMapHeadContext then shows the detail
     * layout and background; otherwise they stay INVISIBLE, which keeps their space.
     */
    private int mShowViewTag = 0;
    /**
     * Shops currently drawn as markers. It is replaced as a whole by each successful nearby query,
     * or holds just mRetailshop in tag 0 mode.
     */
    private List<Retailshop> mRetailshopList;
    private Retailshop mRetailshop;
    private String mTitleid;
    /**
     * Handle of the one in-flight nearby-shop request. A new request disposes it first, so an
     * older response cannot replace newer markers.
     */
    private Disposable disposable;
    /**
     * 0 means single-shop mode driven by mRetailshop, and 1 means nearby search. Read from the
     * Intent in onCreate, before the map loads.
     */
    private int mMapTag = 0;
    private InfoWindow mInfoWindow;
    private ImageView mLocotionNow;
    private ApiService mApiService = RetrofitManager.getInstance().getApiService();
    private TextView mCommlocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read before setContentView so the mode and passed shop are known before
        // any map callback can fire.
        mMapTag = getIntent().getIntExtra(EXTRA_BAIDUMAP_DETAIL, 0);
        mRetailshop = (Retailshop) getIntent().getSerializableExtra(EXTRA_SHOP_RSID);
        setContentView(R.layout.baidumarker);
    }

    @Override
    public void initUI() {
        mMapView = (MapView) findViewById(R.id.bmapView);
        mImageMarkerList = (ImageView) findViewById(R.id.markermap_list);
        mMapSendUp = (Button) findViewById(R.id.map_send_up);
        mMapSendDown = (Button) findViewById(R.id.map_send_down);
        mShowWindowLine = (TextView) findViewById(R.id.map_show_line);
        mTextMapDataResult = (TextView) findViewById(R.id.map_view_data_result);
        mLinLookBranchLayout = (LinearLayout) findViewById(R.id.map_lookbranch_layout);
        mLinMapViewTitleRoot = (LinearLayout) findViewById(R.id.mapview_window_titleroot);
        mTextLookBranchText = (TextView) findViewById(R.id.map_lookbranchtext);
        mLinMapDetailLayout = (LinearLayout) findViewById(R.id.map_detail_layout);
        mTextShowBigData = (TextView) findViewById(R.id.map_view_showbigtext);
        mTextBgDrawable = (TextView) findViewById(R.id.map_bgdrawable);
        mLocotionNow = (ImageView) findViewById(R.id.location_now);
        mCommlocation = (TextView) findViewById(R.id.comm_location);
        mImageMarkerList.setOnClickListener(this);
        mMapSendUp.setOnClickListener(this);
        mMapSendDown.setOnClickListener(this);
        mLinLookBranchLayout.setOnClickListener(this);
        mLinMapViewTitleRoot.setOnClickListener(this);
        mLinMapDetailLayout.setOnClickListener(this);
        mLocotionNow.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        // Wraps mMapView, so initUI must have run first or the manager gets a null view. All four
        // map listeners are wired here, before the map finishes loading.
        mBaidumapManager = new BaiduMapManager(mMapView);
        mBaidumapManager.setOnMapStatusChangeListener(mapStatusChangelistener);
        mBaidumapManager.setOnMapLoadedCallback(callbackListener);
        mBaidumapManager.setOnMarkerClickListener(markerClickListener);
        mBaidumapManager.setOnMapTouchListener(touchListener);
        mCard = EcardListHelper.getInstance().getDefaultCard();
        // The default card read here is also passed to each MapViewWindow and checked in
        // initState.
        mBaidumapManager.hideSysm = CustomerConfig.isHideSysm(mCard);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
    }

    @Override
    public void initState() {
        setTitle(CustomerConfig.getFJWDText());
        setTitleBarVisible(true);
        if (!EcardListHelper.isHeNanYingDa(mCard)) {
            // Menu id 0 is the one onMenuClick handles. It is only added when the EcardListHelper
            // check on the default card is false.
            setTitleMenu(0, "定位报错");
        }

        // The title bar area is hidden in single-shop mode and shown in search mode.
        mLinMapViewTitleRoot.setVisibility(mMapTag == 0 ? View.GONE : View.VISIBLE);
        if (mMapTag == 1) {
            // In search mode the map starts with no shop markers and centres on the device
            // location. Real markers arrive later from the query in callbackListener.
            mBaidumapManager.addMarkerRetailList(null);
            mBaidumapManager.initMapLocation(null, null);
        }
        // The address is only known if the manager already has one at this point. Disabling the
        // view keeps it as a read-only label.
        if (!TextUtils.isEmpty(mBaidumapManager.mLocationDetailAddress)) {
            mCommlocation.setText(mBaidumapManager.mLocationDetailAddress);
            mCommlocation.setEnabled(false);
        }
        // 如果有传递坐标则更新当前坐标
        double latitude = getIntent().getDoubleExtra(EXTRA_LATITUDE, -1);
        double longitude = getIntent().getDoubleExtra(EXTRA_LONGITUDE, -1);
        // Example: extras 30.5 and 114.3 move the map centre there. Missing extras give -1 and -1,
        // so the map is left where the manager put it.
        if (latitude > -1 && longitude > -1) {
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(new LatLng(latitude, longitude));
            mBaidumapManager.mBaiduMap.setMapStatus(status);
        }
    }

    /* 地图是否加载完毕方法*/
    BaiduMap.OnMapLoadedCallback callbackListener = () -> {
        if (mMapTag == 1) { // 下面菜单直接跳转的父节点
            ebGetNearbyRetailShopList();
        } else {// 医院（单点零售数据）节点
            mRetailshopList = new ArrayList<>();
            mRetailshopList.add(mRetailshop);
            mBaidumapManager.addMarkerRetailList(mRetailshopList);
            mBaidumapManager.initMapLocation(null, mRetailshop);
            initShowMapWindow(mRetailshop.getRsId());
        }
    };

    /* marker点击方法*/
    BaiduMap.OnMarkerClickListener markerClickListener = new BaiduMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            String title;
            try {
                // When the separator is missing, indexOf gives -1 and substring throws. The catch
                // then sets an empty title, so the tap takes the shop branch and mTitleid keeps
                // its previous value.
                int index = marker.getTitle().indexOf("@zy@");
                title = marker.getTitle().substring(0, index);
                mTitleid = marker.getTitle().substring(index + 4);
            } catch (Exception e) {
                title = "";
                e.printStackTrace();
            }
            LatLng llNew = marker.getPosition();
            if (title.equals("当前位置")) {
                Context mContext = getApplicationContext();
                // A Button is used only as a styled view to render into a bitmap for the
                // InfoWindow. The -100 passed below lifts the window above the marker.
                Button textView = new Button(mContext);
                textView.setBackgroundResource(R.drawable.map_frame);
                textView.setText("我的位置\n");
                textView.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.text_black));
                /** 创建InfoWindow , 传入 view， 地理坐标， y 轴偏移量*/
                mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(textView), llNew, -100, () -> {
                });
                mBaidumapManager.mBaiduMap.showInfoWindow(mInfoWindow);

            } else {
                if (mInfoWindow != null) {
                    mBaidumapManager.mBaiduMap.hideInfoWindow();
                }
                // In tag 0 mode the id always comes from the passed shop; in tag 1 mode it comes
                // from the tapped marker title.
                showShop(mMapTag == 0 ? mRetailshop.getRsId() : mTitleid);
                // Recentres the map on the tapped marker. That starts a status change, which
                // dismisses any popup already showing.
                mBaidumapManager.initMapLocation(llNew, null);
                if (mMapWindow == null) {
                    mMapWindow = new MapViewWindow(BaiduMapaddmarkerActivity.this, R.layout.map_view_window, mCard);
                }
                // The popup is built once and reused. obtainData refreshes its content with the
                // shop showShop just selected.
                mMapWindow.obtainData(mRetailshop);
                //获取窗口位置
                int[] view = new int[2];
                mShowWindowLine.getLocationOnScreen(view);
                // Centred on the anchor line with a vertical offset of -70 scaled by
                // ResolutionUtils. For example, a scale height of 1.5 gives -105 pixels.
                mMapWindow.showAtLocation(mShowWindowLine, Gravity.CENTER, 0, (int) (ResolutionUtils.getScaleHeight() * -70));
            }
            return true;
        }
    };

    /* 地图的触摸方法*/
    BaiduMap.OnMapTouchListener touchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            // Any touch on the map closes the "current position" bubble if one has been created.
            if (mInfoWindow != null) {
                mBaidumapManager.mBaiduMap.hideInfoWindow();
            }
        }
    };

    /*  地图缩放＜监听回调＞*/
    BaiduMap.OnMapStatusChangeListener mapStatusChangelistener = new BaiduMap.OnMapStatusChangeListener() {

        @Override
        public void onMapStatusChangeStart(MapStatus status) {
            // Closes the shop popup as soon as the map starts to move or zoom, so it does not sit
            // over a different area.
            if (mMapWindow != null) {
                mMapWindow.dismiss();
            }
        }

        @Override
        public void onMapStatusChange(MapStatus status) {
        }

        @Override
        public void onMapStatusChangeFinish(MapStatus status) {
            // Once the map settles, the range hint and button state are recomputed for the new
            // visible area.
            showMapReminder();
        }

        @Override
        public void onMapStatusChangeStart(MapStatus status, int reason) {
        }
    };

    /**
     * Selects mRetailshop for rsid and stamps rsid onto it. Nothing happens while no list exists.
     * In tag 1 mode it scans for a matching id and keeps the previous shop if none matches. In tag
     * 0 mode it always takes the first entry.
     */
    public void showShop(String rsid) {
        if (mRetailshopList != null) {
            if (mMapTag == 1) {
                int size = mRetailshopList.size();
                for (int i = 0; i < size; i++) {
                    if (mRetailshopList.get(i).getRsId().equals(rsid)) {
                        mRetailshop = mRetailshopList.get(i);
                        break;
                    }
                }
                if (rsid != null) {
                    mTitleid = rsid;
                }
            } else if (mMapTag == 0) {
                if (rsid != null) {
                    mTitleid = rsid;
                }
                mRetailshop = mRetailshopList.get(0);
            }
            // Runs in both modes, so the selected shop carries the id that was asked for even in
            // tag 0 mode.
            mRetailshop.setRsId(rsid);
            Logger.d("mMapTag = " + mMapTag);
            Logger.json(GsonHelper.beanToString(mRetailshop));
        }
    }

    /**
     * Selects the shop and shows its popup without a marker tap. Used after the map loads in tag 0
     * mode and after each successful nearby query.
     */
    public void initShowMapWindow(String rsId) {
        Logger.d("shoprsid = " + rsId);
        showShop(rsId);
        if (mMapWindow == null) {
            mMapWindow = new MapViewWindow(BaiduMapaddmarkerActivity.this, R.layout.map_view_window, mCard);
        }
        //获取窗口位置
        mMapWindow.obtainData(mRetailshop);
        int[] view = new int[2];
        mShowWindowLine.getLocationOnScreen(view);
        mMapWindow.showAtLocation(mShowWindowLine, Gravity.CENTER, 0, (int) (ResolutionUtils.getScaleHeight() * -70));
    }


    @Override
    public void onClick(View v) {
        // Each branch compares the view by identity with one of the fields bound in initUI.
        // mLinMapViewTitleRoot and mLinMapDetailLayout have listeners but no branch, so taps on
        // them do nothing here.
        if (v == mImageMarkerList) {
            if (mMarkerdialog == null) {
                mMarkerdialog = new HomeMarkerMapListDialog(this);
            }
            mMarkerdialog.show();
            // The dialog is shown before it gets data; while no shop is selected, no rsid is passed.
            mMarkerdialog.obtainRetailShopList(mRetailshopList, mMapTag,
                    mRetailshop == null ? null : mRetailshop.getRsId());
        } else if (v == mMapSendUp) {
            // true zooms in and false zooms out. The hint is refreshed at once because the visible
            // range has changed.
            mBaidumapManager.setZoomInAndZoomOut(true);
            showMapReminder();
        } else if (v == mMapSendDown) {
            mBaidumapManager.setZoomInAndZoomOut(false);
            showMapReminder();
        } else if (v == mLinLookBranchLayout) {
            // Marks the query as user-started so the result header shows the detail layout.
            mShowViewTag = 1;
            ebGetNearbyRetailShopList();
        } else if (v == mLocotionNow) {
            mBaidumapManager.initMapLocation(null, null);
        }
    }

    /**
     * 获取附近零售店
     */
    private void ebGetNearbyRetailShopList() {
        // The request needs the centre and both corner points. Before the map has laid out these
        // can be null, and then no request is sent.
        if (mBaidumapManager.getMapCenterStatus() == null || mBaidumapManager.obtainLatLngNorth() == null
                || mBaidumapManager.obtainLatLngWest() == null) {
            return;
        }
        if (disposable != null) {
            disposable.dispose();
        }
        GetNearbyRetailShopListRequest request =
                new GetNearbyRetailShopListRequest();
        request.setLatitude(mBaidumapManager.getMapCenterStatus().latitude);
        request.setLongitude(mBaidumapManager.getMapCenterStatus().longitude);
        // The north and west points give the search area's extent, and the centre gives its
        // midpoint.
        request.setLatitude_a(mBaidumapManager.obtainLatLngNorth().latitude);
        request.setLongitude_a(mBaidumapManager.obtainLatLngNorth().longitude);
        request.setLatitude_b(mBaidumapManager.obtainLatLngWest().latitude);
        request.setLongitude_b(mBaidumapManager.obtainLatLngWest().longitude);
        // The network call runs on the io scheduler and results are handled on the main thread.
        // The loading view is shown on subscribe and hidden in doFinally, whatever the outcome.
        disposable = Single.just(request).flatMap(shopRequest ->
                        mApiService.getNearbyRetailShopList(shopRequest.generateSignHeader(), shopRequest))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> {
                    setLoadingVisible(true);
                })
                .doFinally(() -> {
                    setLoadingVisible(false);
                })
                .subscribe(response -> {
                            if (response.isSuccessful()) {
                                NearbyRetailShopListResponse body = response.getBody();
                                if (body != null) {
                                    // Copies the server list so later code works on the activity's
                                    // own list. Markers, header text and the first shop's popup
                                    // all follow from this list.
                                    mRetailshopList = new ArrayList<>(body.getHospitalList());
                                    showMapHeadContext(body.getTotalCount());
                                    mBaidumapManager.addMarkerRetailList(mRetailshopList);
                                    if (mRetailshopList != null
                                            && mRetailshopList.size() != 0) {
                                        // The first shop returned is selected, shown in the popup
                                        // and centred on the map.
                                        Retailshop shop = mRetailshopList.get(0);
                                        initShowMapWindow(shop.getRsId());
                                        mBaidumapManager.initMapLocation(null, shop);
                                    }
                                }
                            } else {
                                // A non-successful response only shows its message. The old list
                                // and markers stay in place.
                                Toaster.show(response.getMsg());
                            }
                        },
                        new RxException<>(e -> Toaster.show(e.getMessage()), this));
    }

    /**
     * count is the server's total, while the list size is how many were returned. An empty list
     * greys out and disables the look-branch button and shows the "no shops, zoom in" message.
     */
    public void showMapHeadContext(int count) {
        if (mRetailshopList != null && mRetailshopList.size() != 0) {
            mLinMapDetailLayout.setVisibility(mShowViewTag == 1 ? View.VISIBLE : View.INVISIBLE);
            mTextBgDrawable.setVisibility(mShowViewTag == 1 ? View.VISIBLE : View.INVISIBLE);
            mTextMapDataResult.setVisibility(View.VISIBLE);
            mTextShowBigData.setVisibility(View.GONE);
            double getdis = CommAppUtils.getDistance(mBaidumapManager.obtainLatLngNorth().latitude, mBaidumapManager.obtainLatLngNorth().longitude,
                    mBaidumapManager.obtainLatLngWest().latitude, mBaidumapManager.obtainLatLngWest().longitude);
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            // Distance between the north and west points divided by 2000, formatted to two
            // decimals. For example, a distance of 30000 gives "15.00" before the unit suffix.
            String fin = decimalFormat.format(getdis / 2000) + "公里";
            mTextMapDataResult.setText("查询 : " + fin + "内，共" + count + "个网\n" + "点，展示前" + mRetailshopList.size() + "家.");
        } else {
            mLinLookBranchLayout.setEnabled(false);
            mTextMapDataResult.setVisibility(View.GONE);
            mTextShowBigData.setVisibility(View.VISIBLE);
            mTextLookBranchText.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart_grey);
            mTextShowBigData.setText("当前范围未查到网点，请缩小地图查询");
            mTextShowBigData.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.old_map_bgcolor));
        }
    }

    /**
     * Uses the same distance divided by 2000 as the query header. Above 50 the query button is
     * disabled with a "range too large" message. For example, 120000 gives 60 and disables it,
     * while 80000 gives 40 and enables it.
     */
    public void showMapReminder() {
        // 如果当前地图过大不显示
        double dis = CommAppUtils.getDistance(mBaidumapManager.obtainLatLngNorth().latitude, mBaidumapManager.obtainLatLngNorth().longitude,
                mBaidumapManager.obtainLatLngWest().latitude, mBaidumapManager.obtainLatLngWest().longitude) / 2000;
        if (dis > 50) {
            mTextMapDataResult.setVisibility(View.GONE);
            mTextShowBigData.setVisibility(View.VISIBLE);
            mTextShowBigData.setText("当前范围过大，请放大地图查询");
            mTextShowBigData.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.old_map_bgcolor));
            mLinLookBranchLayout.setEnabled(false);
            mTextLookBranchText.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart_grey);
        } else {
            mTextMapDataResult.setVisibility(View.VISIBLE);
            mTextShowBigData.setVisibility(View.GONE);
            mLinLookBranchLayout.setEnabled(true);
            mTextLookBranchText.setTextColor(getResources().getColor(com.norvidor.base_ui.R.color.clr_white));
            mLinLookBranchLayout.setBackgroundResource(R.drawable.man_blue_shart);
        }
    }

    @Override
    public void onMenuClick(int id) {
        // Id 0 is the menu entry added in initState. It opens ReportLocationActivity.
        if (id == 0) {
            Intent intent = new Intent(BaiduMapaddmarkerActivity.this, ReportLocationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // Cleanup runs before super.onDestroy. It releases the map, dismisses any open dialog or
        // popup window, and disposes the request so its callback cannot touch views of this
        // finished activity.
        if (mBaidumapManager != null) {
            mBaidumapManager.onDestroy();
        }
        if (mMarkerdialog != null) {
            mMarkerdialog.dismiss();
        }
        if (mMapWindow != null) {
            mMapWindow.dismiss();
        }
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}

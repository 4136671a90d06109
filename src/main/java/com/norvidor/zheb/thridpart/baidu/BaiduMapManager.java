/*
 * Drives one Baidu MapView: the constructor hides zoom controls, sets zoom 14 and loads the last
 * known coordinate from preferences into mLocationLatitude and mLocationLongitude.
 * addMarkerRetailList redraws the map with a current-position marker plus one marker per shop, and
 * every icon it creates is kept in mBitmapDescriptors so clearAllMarker and onDestroy can recycle
 * them. initMapLocation centres the map on a chosen shop, a given point or the stored location,
 * and the other methods read the visible bounds, change zoom or pass listeners to the BaiduMap.
 * onDestroy destroys the MapView, so it comes last.
 */
package com.norvidor.zheb.thridpart.baidu;

import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.google.gson.Gson;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.model.Retailshop;
import com.norvidor.zheb.HospitalHelper;
import com.norvidor.zheb.R;
import com.norvidor.zheb.data.entity.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class BaiduMapManager {

    /**
     * 用于标注的图标
     */
    private ArrayList<BitmapDescriptor> mBitmapDescriptors = new ArrayList<>();
    /**
     * Last zoom update sent to the map; each setZoomInAndZoomOut call replaces it.
     */
    public MapStatusUpdate mMsu;
    public MapView mMapView;
    public BaiduMap mBaiduMap;
    public double mLocationLatitude; // 纬度
    public double mLocationLongitude; // 经度
    /**
     * 地图位置的文字表述
     */
    public String mLocationDetailAddress;

    /**
     * When true, every shop uses its category icon and the enabled or disabled O2O icons are never
     * chosen.
     */
    public boolean hideSysm = false;

    /**
     * One Bundle shared as extra info by every marker, so it cannot tell markers apart; the title
     * carries the shop identity.
     */
    public Bundle mBundle;

    public BaiduMapManager(MapView mapView) {
        mMapView = mapView;
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        mBundle = new Bundle();
        mMsu = MapStatusUpdateFactory.zoomTo(14);
        mBaiduMap.setMapStatus(mMsu);
        obtainCoordinate();
    }

    /**
     * 标记小部检查点
     *
     * @param retailshopList
     */
    public void addMarkerRetailList(final List<Retailshop> retailshopList) {
        // Clearing first removes old overlays and recycles their icons, so repeated calls don't
        // stack markers; the current-position marker is drawn even for a null or empty list, with
        // an empty id.
        clearAllMarker();
        addMarkereBbaolife(mLocationLatitude, mLocationLongitude, R.drawable.icon_gcoding, "当前位置", "");
        if (retailshopList != null && retailshopList.size() > 0) {
            int size = retailshopList.size();
            for (int i = 0; i < size; i++) {
                Retailshop retailshop = retailshopList.get(i);
                // A failure on one shop, such as a missing coordinate, is printed and skipped so
                // the remaining shops are still drawn.
                try {
                    int categoryImageId;
                    // Shops hidden from O2O or not supporting it get the category icon from
                    // HospitalHelper; otherwise enabled shops get the takeover icon and disabled
                    // ones the disabled icon.
                    if (hideSysm || !retailshop.isSupportO2O()) {
                        categoryImageId = HospitalHelper.getImageIdByName(retailshop.getRsCategoryName());
                    } else {
                        if (retailshop.isEnable()) {
                            categoryImageId = R.drawable.icon_location_takeover;
                        } else {
                            categoryImageId = R.drawable.ic_map_sysm_disable;
                        }
                    }
                    addMarkereBbaolife(retailshop.getLatitude(), retailshop.getLongitude(), categoryImageId, retailshop.getRsTitle(), retailshop.getRsId());

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void addMarkereBbaolife(final double latitude, final double longtitude, final int resId,
                                   String rsTitle, final String rsId) {
        // Draws nothing once mBaiduMap is null.
        if (mBaiduMap == null) {
            return;
        }
        final LatLng ll1 = new LatLng(latitude, longtitude);
        BitmapDescriptor heartBitmap = BitmapDescriptorFactory.fromResource(resId);
        // The title joins the shop title and id with "@zy@", so a marker click handler can split
        // it back into both parts.
        MarkerOptions option = new MarkerOptions()
                .position(ll1).icon(heartBitmap).zIndex(9)
                .draggable(false).title(rsTitle + "@zy@" + rsId);
        Marker marker = (Marker) (mBaiduMap.addOverlay(option));
        marker.setExtraInfo(mBundle);

        mBitmapDescriptors.add(heartBitmap);
    }

    /**
     * Clears every overlay on the map, not only markers added here, then recycles and forgets each
     * stored icon.
     */
    public void clearAllMarker() {
        if (mBaiduMap != null) {
            mBaiduMap.clear();
        }
        if (mBitmapDescriptors != null) {
            int size = mBitmapDescriptors.size();
            for (int i = 0; i < size; i++) {
                BitmapDescriptor item = mBitmapDescriptors.get(i);
                item.recycle();
            }
            mBitmapDescriptors.clear();
        }
    }

    public LatLng getMapCenterStatus() {
        return mBaiduMap.getMapStatus().target;
    }

    /**
     * 初始化地图位置
     */
    public void initMapLocation(LatLng ll1, Retailshop defaultRetailshop) {
        // Nothing to centre on when neither a point nor a shop is given and the stored location is
        // still 0,0.
        if (ll1 == null && defaultRetailshop == null && mLocationLatitude == 0 && mLocationLongitude == 0) {
            return;
        }
        // Precedence: a shop with both coordinates wins over ll1, and ll1 wins over the stored
        // location.
        if (defaultRetailshop != null && (defaultRetailshop.getLatitude() != null && defaultRetailshop.getLongitude() != null)) {
            // 默认选择一个坐标点，否则默认选择小部作为当前地图中心
            ll1 = new LatLng(defaultRetailshop.getLatitude(), defaultRetailshop.getLongitude());
        } else {
            if (ll1 == null) {
                ll1 = new LatLng(mLocationLatitude, mLocationLongitude);
            }
        }
        // Bounds built from one point have that point as centre, so the map moves to it and keeps
        // its current zoom.
        LatLngBounds bounds = new LatLngBounds.Builder().include(ll1).include(ll1).build();
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(bounds.getCenter());
        mBaiduMap.setMapStatus(u);
    }

    public void obtainCoordinate() {

        // 如果上次新小部避让时，有选择了某个小部，那么默认应该使用它的经纬度
        String tailShopLocation = PreferenceUtils.getString(mMapView.getContext(), "tail_shop_location", "");
        // A non-empty saved shop JSON takes precedence; otherwise the stored system location is
        // read, with 0.0 and an empty address when none was saved.
        if (!TextUtils.isEmpty(tailShopLocation)) {

            // A parse failure is printed and leaves the coordinates as they were, which is 0,0
            // when called from the constructor.
            try {
                Gson gson = new Gson();
                LocationInfo locationInfo = gson.fromJson(tailShopLocation, LocationInfo.class);
                mLocationLatitude = locationInfo.getLatitude();
                mLocationLongitude = locationInfo.getLongitude();
                mLocationDetailAddress = locationInfo.address;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {

            //默认使用系统定位位置
            mLocationLatitude = PreferenceUtils.getDouble(mMapView.getContext(), "loction_latitude", 0.0);
            mLocationLongitude = PreferenceUtils.getDouble(mMapView.getContext(), "loction_longtitude", 0.0);
            mLocationDetailAddress = PreferenceUtils.getString(mMapView.getContext(), "loction_address", "");

        }
    }

    /**
     * 获取屏幕东北坐标点
     */
    public LatLng obtainLatLngNorth() {

        // Both corner getters read the bounds of the region visible right now from the live map
        // status.
        return mBaiduMap.getMapStatus().bound.northeast;
    }

    /**
     * 获取屏幕西南坐标点
     */
    public LatLng obtainLatLngWest() {

        return mBaiduMap.getMapStatus().bound.southwest;
    }

    /**
     * Markers and their icons are released before mMapView.onDestroy, after which mMapView is
     * null.
     */
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.destroyDrawingCache();
            mMapView.clearAnimation();
        }

        if (mBaiduMap != null) {
            clearAllMarker();
            mBaiduMap.clear();
        }
        if (mMapView != null) {
            mMapView.removeAllViews();
            mMapView.removeAllViewsInLayout();
            mMapView.onDestroy();
            mMapView = null;
        }
    }

    /**
     * These setters pass each listener straight to the BaiduMap.
     */
    public void setOnMapLoadedCallback(BaiduMap.OnMapLoadedCallback onMapLoadedCallback) {
        mBaiduMap.setOnMapLoadedCallback(onMapLoadedCallback);
    }

    public void setOnMapStatusChangeListener(BaiduMap.OnMapStatusChangeListener onMapStatusChangeListener) {
        mBaiduMap.setOnMapStatusChangeListener(onMapStatusChangeListener);
    }

    public void setOnMapTouchListener(BaiduMap.OnMapTouchListener onMapTouchListener) {
        mBaiduMap.setOnMapTouchListener(onMapTouchListener);
    }

    public void setOnMarkerClickListener(BaiduMap.OnMarkerClickListener listener) {
        mBaiduMap.setOnMarkerClickListener(listener);
    }


    /**
     * 地图放大缩小
     */
    public void setZoomInAndZoomOut(boolean isZoomIn) {

        try {
            if (mBaiduMap != null) {
                // Zoom moves one level per call only inside 3 to 19: at 19 a zoom-in stays 19, at
                // 14.5 it becomes 15.5; the change animates over 300 ms and also replaces mMsu.
                float currentZoom = mBaiduMap.getMapStatus().zoom;
                if (isZoomIn) {
                    if (currentZoom < 19) {
                        // 地图放大
                        currentZoom += 1.0F;
                    }
                } else {
                    if (currentZoom > 3) {
                        // 地图缩小
                        currentZoom -= 1.0F;
                    }
                }
                mMsu = MapStatusUpdateFactory.zoomTo(currentZoom);
                mBaiduMap.animateMapStatus(mMsu, 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

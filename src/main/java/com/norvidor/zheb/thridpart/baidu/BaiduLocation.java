/*
 * Wraps one Baidu LocationClient as a lazily created singleton that fetches a single location fix
 * per start. The constructor configures the client and registers an InnerLocationListener; callers
 * add LocationListeners and call enable to restart the client. When a fix arrives the inner
 * listener stops the client and hands the BDLocation to every registered listener, so each further
 * fix needs another enable. destroy stops and unregisters the client and clears the singleton, so
 * the next getInstance builds a new one.
 */
package com.norvidor.zheb.thridpart.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.norvidor.zheb.ModuleZhebAppInit;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BaiduLocation {

    private LocationClient mLocClient = null;

    private InnerLocationListener mLocationListener;

    private List<LocationListener> mListLocationListener;

    private volatile static BaiduLocation baiduLocation;

    private static final String TAG = "BaiduLocationTag";

    private BaiduLocation(Context application) {
        try {
            //隐私合规性
            LocationClient.setAgreePrivacy(true);

            mLocClient = new LocationClient(application);
            mLocationListener = new InnerLocationListener(this);
            mListLocationListener = new ArrayList<>();
            mLocClient.registerLocationListener(mLocationListener);
            LocationClientOption option = new LocationClientOption();

            option.setOpenGps(true); // 打开gps
            // Results come in Baidu's BD-09 latitude/longitude coordinates rather than WGS-84.
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A scan span of 0 asks for one fix per start rather than periodic updates.
            option.setScanSpan(0);
            option.setIsNeedAddress(true);
            option.setIgnoreKillProcess(false);

            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mLocClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static List getLocationListeners(BaiduLocation location) {
        return location.mListLocationListener;
    }

    /**
     * Creates the instance from the module's context on the first call and again after destroy.
     */
    public static BaiduLocation getInstance() {
        if (baiduLocation == null) {
            baiduLocation = new BaiduLocation(ModuleZhebAppInit.getContext());
        }
        return baiduLocation;
    }


    /**
     * Listeners keep insertion order; one already present by equals is not added twice.
     */
    public void addLocationListener(LocationListener listener) {
        if (null != mListLocationListener && !mListLocationListener.contains(listener)) {
            mListLocationListener.add(listener);
        }
    }

    public void destroy() {
        disable();
        mLocClient.unRegisterLocationListener(mLocationListener);
        baiduLocation = null;
        mLocClient = null;
    }

    public void disable() {
        if (mLocClient.isStarted()) {
            System.out.println("百度地图 SDK ---- BaiduLocation.disable");
            mLocClient.stop();
        }
    }

    public void enable() {
        System.out.println("百度地图 SDK ---- BaiduLocation.enable");
        mLocClient.restart();
    }


    public void removeLocationListener(LocationListener listener) {
        if (null != mListLocationListener) {
            mListLocationListener.remove(listener);
        }
    }


    public static class InnerLocationListener extends BDAbstractLocationListener {

        /**
         * Weak so the listener registered with the client does not keep the BaiduLocation alive.
         */
        private WeakReference<BaiduLocation> locationWeakReference;

        public InnerLocationListener(BaiduLocation location) {
            locationWeakReference = new WeakReference<>(location);
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Null results are dropped without stopping the client, so it keeps waiting for a fix.
            if (bdLocation == null) {
                return;
            }
            BaiduLocation baiduLocation = locationWeakReference.get();
            if (baiduLocation != null) {
                // Stopping first makes each fix one-shot; iterating over a copy lets a listener
                // add or remove listeners from inside onLocation.
                baiduLocation.disable();
                if (BaiduLocation.getLocationListeners(baiduLocation) != null) {
                    for (LocationListener listener : new ArrayList<LocationListener>((List<LocationListener>) BaiduLocation.getLocationListeners(baiduLocation))) {
                        listener.onLocation(bdLocation);
                    }
                }
            }
        }


        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * 定位回调接口
     */
    public interface LocationListener {

        public void onLocation(BDLocation bdLocation);

    }
}

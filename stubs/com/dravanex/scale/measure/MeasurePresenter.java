package com.dravanex.scale.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.ScaleMeasuredBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the scale SDK's base measure presenter (its jar is not in the first commit). Like
 * its subclasses in the first commit, it turns decoder events into local broadcasts tagged with the
 * device address, with the actions and extras the SDK's receivers read.
 */
public class MeasurePresenter {
    protected Context mCtx;
    protected String mDeviceAddress;

    public MeasurePresenter(String deviceAddress, Context context) {
        this.mDeviceAddress = deviceAddress;
        this.mCtx = context;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.mDeviceAddress = deviceAddress;
    }

    /** A finished reading; zero weights and readings that cannot be completed are dropped. */
    public void onGetData(ScaleMeasuredBean measuredBean, BleScale bleScale) {
        if (measuredBean == null || measuredBean.getData() == null || measuredBean.getData().getWeight() == 0) {
            return;
        }
        ScaleMeasuredBean generated = measuredBean.generate();
        if (generated == null) {
            return;
        }
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA", generated);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", bleScale);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onGetStoreData(List<ScaleMeasuredBean> storeMeasuredBeans, BleScale bleScale) {
        if (storeMeasuredBeans == null || storeMeasuredBeans.isEmpty()) {
            return;
        }
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", bleScale);
        intent.putParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS",
                new ArrayList<Parcelable>(storeMeasuredBeans));
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onGetSn(String sn) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_SN");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_GET_SN", sn);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onGetRealTimeWeight(double weight, double minWeight, int status, BleScale scale) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 1);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", weight);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT_LEFT", minWeight);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /** Measurement states go out on the connection-state broadcast, as in the other presenters. */
    public void onMeasureStateChange(int state) {
        Intent intent = new Intent("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", state);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }
}

/*
 * Turns height-scale measurement callbacks into local broadcasts. Each public method builds an
 * Intent with a fixed action string, adds the device address from the MeasurePresenter base as
 * mDeviceAddress, adds its payload, and sends the Intent through LocalBroadcastManager on mCtx.
 * Only receivers registered in the same process get these broadcasts. HeightModeStatus and
 * CompatHeightScaleConfigResult travel as Parcelable extras, and receivers tell devices apart by
 * the address extra. The class keeps no state of its own beyond what it hands to the base
 * constructor.
 */
package com.dravanex.heightscale;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.qnble.blemanage.profile.BleProfileService;
import com.dravanex.scale.measure.MeasurePresenter;

/**
 * 身高秤蓝牙连接
 */
public class HeightMeasurePresenter extends MeasurePresenter {

    /**
     * Hands the address and context to MeasurePresenter, and every broadcast below reads them back
     * from there as mDeviceAddress and mCtx.
     */
    public HeightMeasurePresenter(String mDeviceAddress, Context mCtx) {
        super(mDeviceAddress, mCtx);
    }

    /**
     * 当测身高模式时有数据通知
     *
     * @param realTimeHeight 通知实时身高数据
     * @param heightModeStatus 实时模式状态信息
     */
    public void getRealTimeHeight(
            double realTimeHeight, HeightModeStatus heightModeStatus) {
        // The height and the mode status go on one intent, so a receiver gets each reading
        // together with the modes the scale reported alongside it.
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_REAL_TIME_HEIGHT");
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_REAL_TIME_HEIGHT", realTimeHeight);
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", heightModeStatus);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 当测身高失败时回调
     *
     * @param heightModeStatus 实时模式状态信息
     */
    public void getRealTimeHeightFail(HeightModeStatus heightModeStatus) {
        // The failure broadcast carries the status but no height extra, so a receiver of this
        // action should not read the height key.
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", heightModeStatus);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 获取身高秤条码信息
     *
     * @param barcode 设备条码信息
     */
    public void onGetBarCode(String barcode) {
        // The barcode string is passed on unchanged, with no parsing or checks here.
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_GET_BARCODE");
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        intent.putExtra("com.dravanex.heightscale.EXTRA_GET_BARCODE", barcode);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 获取身高秤条码信息失败
     */
    public void onGetBarCodeFail() {
        // Only the address goes with this action, so the action itself is the whole message.
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_BARCODE_FAIL");
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 实时获取体重信息广播
     *
     * @param realTimeWeight 体重数据
     * @param heightModeStatus 获取体重时身高秤状态信息
     */
    public void onGetRealTimeWeight(double realTimeWeight, HeightModeStatus heightModeStatus) {
        // Uses the com.dravanex.scale.constant action and weight key, not a heightscale one, so
        // listeners for that action get these readings too. The connection state is always
        // reported as connected.
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        intent.putExtra(BleProfileService.EXTRA_CONNECTION_STATE, BleProfileService.STATE_CONNECTED);
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", realTimeWeight);
        // This status key keeps the heightscale prefix even though the action and weight key come
        // from the scale constants.
        intent.putExtra("com.dravanex.heightscale.EXTRA_MODE_STATUS", heightModeStatus);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 兼容版身高秤配置结果广播
     *
     * @param result 配置结果
     */
    public void onSetCompatConfigResult(CompatHeightScaleConfigResult result) {
        // The whole result object goes into one extra, so a receiver reads all four flags with a
        // single getParcelableExtra call rather than one key per flag.
        Intent intent = new Intent("com.dravanex.heightscale.ACTION_COMPAT_CONFIG_RESULT");
        intent.putExtra("com.dravanex.heightscale.EXTRA_COMPAT_CONFIG_RESULT", result);
        intent.putExtra(BleProfileService.EXTRA_DEVICE_ADDRESS, mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }
}

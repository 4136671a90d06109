package com.qn.device.listener;

import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;

/**
 * Description: 扫包
 */
public interface QNBleDeviceDiscoveryListener {

    /**
     * 通知扫描开始
     */
    void onStartScan();

    /**
     * 通知扫描结束
     */
    void onStopScan();

    /**
     * 扫描失败
     *
     * @param errorCode see {@link CheckStatus}
     */
    void onScanFail(int errorCode);

    /**
     * 扫描到设备列表信息
     *
     * @see QNBleDevice
     */
    void onDeviceDiscover(QNBleDevice device);

    /**
     * 扫描到广播秤的设备列表信息
     *
     * @see QNBleBroadcastDevice
     */
    void onBroadcastDeviceDiscover(QNBleBroadcastDevice device);

    /**
     * 扫描到厨电列表信息
     *
     * @see QNBleKitchenDevice
     */
    void onKitchenDeviceDiscover(QNBleKitchenDevice device);

}

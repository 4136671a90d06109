package com.qn.device.listener;

import com.qn.device.out.QNBleKitchenDevice;

/**
 * Description: 厨电数据
 */
public interface QNBleKitchenDataListener {

    /**
     * 厨电设备已经连接
     */
    void onBleKitchenConnected(QNBleKitchenDevice device);

    /**
     * 厨电设备正在连接
     */
    void onBleKitchenConnecting(QNBleKitchenDevice device);

    /**
     * 厨电设备已经断开连接
     */
    void onBleKitchenDisconnected(QNBleKitchenDevice device);

    /**
     * 厨电设备连接错误
     *
     * @param errorCode see {@link CheckStatus}
     */
    void onBleKitchenError(QNBleKitchenDevice device, int errorCode);

    /**
     * 厨电设备返回数据
     *
     * @param weight ,厨电称重成功，返回的数据，单位为g
     */
    void onGetBleKitchenWeight(QNBleKitchenDevice device, double weight);

}

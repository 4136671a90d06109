package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

/**
 * Description: 连接状态
 */
public interface QNBleConnectionChangeListener {

    /**
     * 正在连接
     *
     * @param device
     */
    void onConnecting(QNBleDevice device);

    /**
     * 已经连接
     *
     * @param device
     */
    void onConnected(QNBleDevice device);

    /**
     * 已经断开连接
     *
     * @param device
     */
    void onDisconnected(QNBleDevice device);

    /**
     * 正在断开连接
     *
     * @param device
     */
    void onDisconnecting(QNBleDevice device);

    /**
     * 连接失败
     *
     * @param errorCode see {@link CheckStatus}
     */
    void onConnectError(QNBleDevice device, int errorCode);

    /**
     * 连接后，可以对称重数据进行通讯了。
     *
     * @param device
     */
    void onStartInteracting(QNBleDevice device);



    /**
     * 蓝牙主要服务搜索结束
     *
     * @param device
     */
    void onServiceSearchComplete(QNBleDevice device);

}

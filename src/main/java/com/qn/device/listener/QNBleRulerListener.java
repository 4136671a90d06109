package com.qn.device.listener;

import com.qn.device.out.QNBleRulerData;
import com.qn.device.out.QNBleRulerDevice;

/**
 * Description: 识别仪
 */
public interface QNBleRulerListener {

    /**
     * 连接成功
     */
    void onRulerConnected(QNBleRulerDevice ruler);

    /**
     * 正在连接
     */
    void onRulerConnecting(QNBleRulerDevice ruler);

    /**
     * 连接失败
     */
    void onRulerConnectFail(QNBleRulerDevice ruler);

    /**
     * 断开连接
     */
    void onRulerDisconnected(QNBleRulerDevice ruler);

    /**
     * 扫描到设备
     */
    void onRulerDeviceDiscover(QNBleRulerDevice ruler);

    /**
     * 实时数据
     */
    void onGetReceiveRealTimeData(QNBleRulerData data, QNBleRulerDevice ruler);

    /**
     * 结果数据
     */
    void onGetReceiveResultData(QNBleRulerData data, QNBleRulerDevice ruler);


}

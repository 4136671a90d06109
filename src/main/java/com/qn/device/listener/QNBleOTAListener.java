package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

/**
 * Description: OTA接口
 */
public interface QNBleOTAListener {

    /**
     * 开始OTA升级
     */
    void onOTAStart(QNBleDevice device);

    /**
     * 正在OTA升级
     */
    void onOTAUpgrading(QNBleDevice device);

    /**
     * OTA升级进度
     */
    void onOTAProgress(QNBleDevice device, int progress);

    /**
     * OTA升级完成
     */
    void onOTACompleted(QNBleDevice device);

    /**
     * OTA升级失败
     *
     * @param errorCode see {@link CheckStatus}
     */
    void onOTAFailed(QNBleDevice device, int errorCode);

}

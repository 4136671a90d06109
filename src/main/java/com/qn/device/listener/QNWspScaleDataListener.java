package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

/**
 * Description: 包含用户操作的秤,WIFI蓝牙同步
 */
public interface QNWspScaleDataListener extends QNScaleDataListener {

    /**
     * 注册用户的回调
     *
     * @param user 用户资料
     */
    void wspRegisterUserComplete(QNBleDevice device, QNUser user);

    /**
     * 获取指定userModel的最后一个对比hmac
     *
     * @param deviceModel 设备
     * @return 对比用的code
     */
    String wspGetLastDataHmac(QNBleDevice deviceModel, QNUser user);

    /**
     * 恢复秤的出厂设置的回调
     *
     * @param isSuccess 是否擦除成功
     */
    void wspRestoreFactorySettings(QNBleDevice device, boolean isSuccess);

    /**
     * 获取秤的SN需要回调sn
     */
    void wspReadSnComplete(QNBleDevice device, String sn);

    /**
     * 定位同步状态，true开启，false关闭
     */
    void wspLocationSyncStatus(QNBleDevice device, boolean status);

}

package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNUser;

/**
 * Description: 包含用户操作的秤
 */
public interface QNUserScaleDataListener extends QNScaleDataListener {

    /**
     * 注册用户的回调
     *
     * @param user 用户资料
     */
    void registerUserComplete(QNBleDevice device, QNUser user);

    /**
     * 获取指定userModel的最后一个对比code
     *
     * @param deviceModel 设备
     * @return 对比用的code
     */
    String getLastDataHmac(QNBleDevice deviceModel, QNUser user);

}

package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNScaleData;
import com.qn.device.out.QNScaleStoreData;

import java.util.List;

/**
 * Description: 秤的数据回调
 */
public interface QNScaleDataListener {

    /**
     * 获取实时体重
     *
     * @param weight 体重数据
     * @see #onGetScaleData(QNBleDevice, QNScaleData)
     */
    void onGetUnsteadyWeight(QNBleDevice device, double weight);

    /**
     * 最终测量的数据
     *
     * @param data 测量的数据
     */
    void onGetScaleData(QNBleDevice device, QNScaleData data);

    /**
     * 读取秤的SN需要回调sn
     */
    void readSnComplete(QNBleDevice device, String sn);

    /**
     * 获取电量
     */
    void onGetElectric(QNBleDevice device, int electric);

    /**
     * 发生事件
     */
    void onScaleEventChange(QNBleDevice device, int event);

    /**
     * 秤的当前状态
     */
    void onScaleStateChange(QNBleDevice device, int state);

    /**
     * 获取存储的数据列表
     */
    void onGetStoredScale(QNBleDevice device, List<QNScaleStoreData> storedList);
}

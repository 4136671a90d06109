package com.qn.device.listener;

import com.qn.device.out.QNBleDevice;

/**
 * Description: 协议交互中需要由外部完成的蓝牙交互
 */
public interface QNBleProtocolDelegate {

    /**
     * 读取指定 characteristic
     *
     * @param serviceUuid        { 0000XXXX-0000-1000-8000-00805F9B34FB }
     * @param characteristicUuid { 0000XXXX-0000-1000-8000-00805F9B34FB }
     */
    void readCharacteristic(String serviceUuid, String characteristicUuid, QNBleDevice device);

    /**
     * 向指定的characteristic发送数据
     *
     * @param serviceUuid          { 0000XXXX-0000-1000-8000-00805F9B34FB }
     * @param characteristicUuid   { 0000XXXX-0000-1000-8000-00805F9B34FB }
     * @param writeCharacteristics bytes
     */
    void writeCharacteristicValue(String serviceUuid, String characteristicUuid, byte[] writeCharacteristics, QNBleDevice device);

}

/*
 * Callback that receives the local Bluetooth system state.
 */
package com.qn.device.listener;

import com.qn.device.constant.QNBLEState;

/**
 * 监听本地蓝牙状态
 */
public interface QNBleStateListener {
    void onBleSystemState(QNBLEState qnbleState);
}

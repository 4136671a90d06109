/*
 * Turns OTA upgrade broadcasts into calls on the listener given at construction, and passes each
 * call the device last stored by setDevice. onReceive checks the intent first, then the device and
 * its MAC, and only then dispatches on the action string. Events that arrive before a device with
 * a non-empty MAC is set are logged and dropped, and actions that match no case do nothing.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.qn.device.listener.QNBleOTAListener;

import app.ble.log.BleLogger;

/**
 * ota升级数据回调事件接收器
 *
 */
public class QNBleOtaEventReceiver extends BroadcastReceiver {
    /**
     * 回调接口
     */
    private QNBleOTAListener otaListener;


    /**
     * 当前连接的设备
     */
    private QNBleDevice device;


    /**
     * 构造方法
     *
     * @param otaListener 回调接口
     */
    public QNBleOtaEventReceiver(QNBleOTAListener otaListener) {
        this.otaListener = otaListener;
    }


    /**
     * 当前设备
     *
     * @param device 设备
     */
    public void setDevice(QNBleDevice device) {
        this.device = device;
    }


    /**
     * 广播接收方法
     *
     * @param context 上下文
     * @param intent  传递数据的intent
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        // Every listener callback takes the device, so an event without one is not forwarded.
        if (device == null) {
            BleLogger.logError("QNBleOTAEventReceiver", "当前device为null");
            return;
        }
        if (TextUtils.isEmpty(device.getMac())) {
            BleLogger.logError("QNBleOTAEventReceiver", "当前curMac为null");
            return;
        }
        final String action = intent.getAction();
        switch (action) {
            // ota升级开始
            case "action_ota_start": {
                otaListener.onOTAStart(device);
                break;
            }
            // ota升级进度
            case "action_ota_progress": {
                // A progress broadcast that lacks the extra reports 0.
                final int progress = intent.getIntExtra("extra_ota_progress", 0);
                otaListener.onOTAProgress(device, progress);
                break;
            }
            // ota升级中
            case "action_ota_upgrading": {
                otaListener.onOTAUpgrading(device);
                break;
            }
            // ota升级完成
            case "action_ota_completed": {
                otaListener.onOTACompleted(device);
                break;
            }
            //ota升级出错
            case "com.dravanex.ble.BROADCAST_ERROR":
            // Both failure actions read the same error-code extra, which falls back to 0 when it
            // is absent.
            case "action_ota_failed": {
                final int errorCode = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                otaListener.onOTAFailed(device, errorCode);
                break;
            }
        }
    }
}

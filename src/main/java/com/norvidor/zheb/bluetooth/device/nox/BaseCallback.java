package com.norvidor.zheb.bluetooth.device.nox;

import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;

/**
 * Receives a device manager's connection states and the results of its commands; a screen
 * overrides what it needs.
 */
public abstract class BaseCallback {

    public void onStateChange(IDeviceManager deviceManager, String address, ConnectionState state) {
    }

    public void onDataCallback(CallbackData callbackData) {
    }
}

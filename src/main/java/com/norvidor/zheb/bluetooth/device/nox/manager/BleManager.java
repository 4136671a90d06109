package com.norvidor.zheb.bluetooth.device.nox.manager;

import com.norvidor.zheb.bluetooth.device.nox.BleDevice;

/**
 * Bluetooth LE part of the sleep-aid device managers.
 */
public class BleManager {

    /**
     * Told of each sleep-aid device a search finds.
     */
    public interface DeviceFoundListener {
        void onDeviceFound(BleDevice bleDevice);
    }
}

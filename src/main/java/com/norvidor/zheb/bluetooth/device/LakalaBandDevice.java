package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

/**
 * The wrist band driven by its own SDK (BTDeviceScanActivity.doByThirdSdk); deviceNo is the
 * address it was found at.
 */
public class LakalaBandDevice extends BTDevice {

    private static final long serialVersionUID = 1L;

    private String deviceNo;

    public LakalaBandDevice() {
        super("手环");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

    @Override
    public boolean matches(BluetoothDevice device) {
        return false;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }
}

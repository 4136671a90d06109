package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.R;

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

    /**
     * No file names the band or its SDK's models: no device is taken for it.
     */
    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        return false;
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_band;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public String getDeviceNo() {
        return deviceNo;
    }
}

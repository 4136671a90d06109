package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.R;

/**
 * The fetal heart monitor: found by a name in R.array.bt_names_fetal_heart; its bytes go to the
 * fetal-heart decoder (FetalHeartHandleActivity).
 */
public class FetalHeartDevice extends BTDevice {

    private static final long serialVersionUID = 1L;

    public FetalHeartDevice() {
        super("胎心仪");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.FETAL_HEART;
    }

    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        return isListedName(R.array.bt_names_fetal_heart, device.getName());
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_fetal_heart;
    }
}

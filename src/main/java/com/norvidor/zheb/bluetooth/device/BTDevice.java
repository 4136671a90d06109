package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.bluetooth.data.BTData;

import java.io.Serializable;

/**
 * A supported measuring device found by a scan: its kind, the name it advertises (realName), the
 * name shown to the user (deviceAlias) and its address. It is passed between screens as an extra.
 */
public abstract class BTDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Input type 1 stands for a reading typed in by hand; a device reports its kind's number.
     */
    public static final int INPUT_BY_HAND = 1;

    public String realName;
    public String deviceAlias;
    public String address;

    public BTDevice(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public abstract BTDeviceSupport.DeviceType getDeviceType();

    /**
     * Whether a found Bluetooth device is this model.
     */
    public abstract boolean matches(BluetoothDevice device);

    /**
     * The input type sent with this device's readings.
     */
    public int getBTDeviceID() {
        return INPUT_BY_HAND + 1 + getDeviceType().ordinal();
    }

    /**
     * The device's picture; 0 when there is none.
     */
    public int getImageResource() {
        return 0;
    }

    /**
     * The reading carried by bytes the device sent, or null when they carry none the app reads.
     */
    public BTData parse(byte[] data) {
        return null;
    }
}

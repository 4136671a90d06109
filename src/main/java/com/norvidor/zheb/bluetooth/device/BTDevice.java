package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;
import android.content.res.Resources;

import com.blankj.utilcode.util.Utils;
import com.norvidor.zheb.bluetooth.data.BTData;

import java.io.Serializable;
import java.util.UUID;

/**
 * A supported measuring device found by a scan: its kind, the name it advertises (realName), the
 * name shown to the user (deviceAlias) and its address. It is passed between screens as an extra.
 */
public abstract class BTDevice implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Input type 1 stands for a reading typed in by hand (the add screens); 3 is the sleep light's
     * (SleepLightActivity). The other devices' readings are sent with INPUT_BY_DEVICE, 0, which a
     * reply also gives for a missing input type.
     */
    public static final int INPUT_BY_HAND = 1;
    public static final int INPUT_BY_DEVICE = 0;

    public String realName;
    public String deviceAlias;
    public String address;

    public BTDevice(String deviceAlias) {
        this.deviceAlias = deviceAlias;
    }

    public abstract BTDeviceSupport.DeviceType getDeviceType();

    /**
     * Whether a found Bluetooth device is this model; scanRecord is its advertisement, or null.
     */
    public abstract boolean matches(BluetoothDevice device, byte[] scanRecord);

    /**
     * The input type sent with this device's readings.
     */
    public int getBTDeviceID() {
        return INPUT_BY_DEVICE;
    }

    /**
     * The device's picture.
     */
    public abstract int getImageResource();

    /**
     * The reading carried by bytes that the device sent on a characteristic.
     */
    public BTData parse(UUID characteristic, byte[] data) {
        return parse(data);
    }

    /**
     * Bytes written to the device once its notifications are on, or null.
     */
    public byte[] getStartCommand() {
        return null;
    }

    /**
     * Whether a name starts with one in the app's list of names (a string-array resource).
     */
    protected static boolean isListedName(int namesRes, String name) {
        if (name == null) {
            return false;
        }
        Resources res = Utils.getApp().getResources();
        for (String listed : res.getStringArray(namesRes)) {
            if (!listed.isEmpty() && name.startsWith(listed)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether an advertisement lists a 16-bit service UUID (AD types 0x02 and 0x03).
     */
    protected static boolean advertisesService(byte[] scanRecord, int uuid16) {
        int i = 0;
        while (scanRecord != null && i + 1 < scanRecord.length && scanRecord[i] != 0) {
            int len = scanRecord[i] & 0xFF;
            int type = scanRecord[i + 1] & 0xFF;
            if (type == 0x02 || type == 0x03) {
                for (int j = i + 2; j + 1 <= i + len && j + 1 < scanRecord.length; j += 2) {
                    if (((scanRecord[j] & 0xFF) | (scanRecord[j + 1] & 0xFF) << 8) == uuid16) {
                        return true;
                    }
                }
            }
            i += len + 1;
        }
        return false;
    }

    /**
     * The reading carried by bytes the device sent, or null when they carry none the app reads.
     */
    public BTData parse(byte[] data) {
        return null;
    }

    /**
     * The Bluetooth SIG's 16-bit SFLOAT at offset (little endian: 12-bit mantissa, 4-bit
     * exponent of ten); NaN for its special values.
     */
    protected static float sfloat(byte[] data, int offset) {
        int raw = (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
        int mantissa = raw & 0x0FFF;
        if (mantissa >= 0x07FE && mantissa <= 0x0802) {
            return Float.NaN;
        }
        if (mantissa >= 0x0800) {
            mantissa -= 0x1000;
        }
        int exponent = raw >> 12;
        if (exponent >= 8) {
            exponent -= 16;
        }
        return (float) (mantissa * Math.pow(10, exponent));
    }
}

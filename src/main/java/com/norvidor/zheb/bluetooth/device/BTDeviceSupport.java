package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.bluetooth.device.oximeter.OximeterDevice;

/**
 * Which measuring devices the app works with, and which device kind a found Bluetooth device is.
 */
public class BTDeviceSupport {

    /**
     * The kinds of measuring device; THREEONONE is the three-in-one meter (blood sugar, uric acid
     * and cholesterol).
     */
    public enum DeviceType {
        BLOOD_PRESSURE,
        BLOOD_SUGAR,
        URIC_ACID,
        FAT_SCALE,
        FETAL_HEART,
        OXIMETER,
        THREEONONE
    }

    public static BTDevice checkSupport(BluetoothDevice device, DeviceType deviceType) {
        return checkSupport(device, deviceType, null);
    }

    /**
     * The device for a found Bluetooth device when it is a supported model of the wanted kind,
     * else null. No device of the uric-acid and three-in-one kinds is known.
     */
    public static BTDevice checkSupport(BluetoothDevice device, DeviceType deviceType, byte[] scanRecord) {
        if (device == null || device.getName() == null || deviceType == null) {
            return null;
        }
        for (BTDevice candidate : candidates(deviceType)) {
            if (candidate.matches(device, scanRecord)) {
                candidate.realName = device.getName();
                candidate.address = device.getAddress();
                return candidate;
            }
        }
        return null;
    }

    private static BTDevice[] candidates(DeviceType deviceType) {
        switch (deviceType) {
            case FAT_SCALE:
                return new BTDevice[]{new YolandaFatScale()};
            case OXIMETER:
                return new BTDevice[]{new OximeterDevice()};
            case FETAL_HEART:
                return new BTDevice[]{new FetalHeartDevice()};
            case BLOOD_PRESSURE:
                return new BTDevice[]{new BloodPressureDevice()};
            case BLOOD_SUGAR:
                return new BTDevice[]{new BloodSugarDevice()};
            default:
                return new BTDevice[0];
        }
    }

    /**
     * The fat scale whose connection and readings the scale SDK (com.qn.device) handles.
     */
    public static boolean isYolandaFatScale(BTDevice device) {
        return device instanceof YolandaFatScale;
    }

    /**
     * A device that a third-party SDK drives instead of the app's own connection.
     */
    public static boolean isMiaoSdk(BTDevice device) {
        return device instanceof LakalaBandDevice;
    }
}

package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

/**
 * The body-fat scale driven through the scale SDK; its body values are worked out for the
 * member's age, height (cm) and sex (0 male, 1 female) given by setParams.
 */
public class YolandaFatScale extends BTDevice {

    private static final long serialVersionUID = 1L;

    private int age;
    private int height;
    private int sex;

    public YolandaFatScale() {
        super("体脂秤");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.FAT_SCALE;
    }

    /**
     * Its advertised names are not in the first commit: no device is taken for it.
     */
    @Override
    public boolean matches(BluetoothDevice device) {
        return false;
    }

    public void setParams(int age, int height, int sex) {
        this.age = age;
        this.height = height;
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public int getHeight() {
        return height;
    }

    public int getSex() {
        return sex;
    }
}

package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.norvidor.zheb.R;

import app.ble.log.ScaleScanUtils;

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
     * A scale by the scale SDK's name checks (QNBleDevice.buildDevice); its model rules are
     * applied when the SDK builds the device.
     */
    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        ScanRecord record = scanRecord == null ? null : ScanRecord.parseFromBytes(scanRecord);
        ScanResult result = new ScanResult(device, record, 0);
        return ScaleBleUtils.isQNScale(result) || ScaleScanUtils.isHealthScaleName(result)
                || ScaleScanUtils.isQnHsName(result);
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_fat_scale;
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

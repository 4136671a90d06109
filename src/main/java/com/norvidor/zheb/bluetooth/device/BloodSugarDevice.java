package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodSugarData;

import java.util.UUID;

/**
 * A blood glucose meter of the Bluetooth SIG's Glucose profile: it advertises service 0x1808 (or
 * a name in R.array.bt_names_blood_sugar), and once its notifications are on it is asked through
 * its Record Access Control Point for its last record, which comes as a Glucose Measurement
 * (0x2A18).
 */
public class BloodSugarDevice extends BTDevice {

    private static final long serialVersionUID = 1L;
    static final UUID MEASUREMENT = UUID.fromString("00002a18-0000-1000-8000-00805f9b34fb");

    public BloodSugarDevice() {
        super("血糖仪");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.BLOOD_SUGAR;
    }

    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        return advertisesService(scanRecord, 0x1808) || isListedName(R.array.bt_names_blood_sugar, device.getName());
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_blood_sugar;
    }

    /**
     * Record Access Control Point: report stored records (1), the last one (6).
     */
    @Override
    public byte[] getStartCommand() {
        return new byte[]{0x01, 0x06};
    }

    /**
     * Flags (bit 0 time offset, bit 1 concentration, bit 2 mol/L), sequence number, base time
     * (year, month, day, hour, minute, second), time offset, concentration (kg/L or mol/L).
     */
    @Override
    public BTData parse(UUID characteristic, byte[] data) {
        if (!MEASUREMENT.equals(characteristic) || data == null || data.length < 10) {
            return null;
        }
        int flags = data[0];
        int at = (flags & 0x01) != 0 ? 12 : 10;
        if ((flags & 0x02) == 0 || data.length < at + 2) {
            return null;
        }
        BloodSugarData reading = new BloodSugarData();
        reading.mYear = (data[3] & 0xFF) | (data[4] & 0xFF) << 8;
        reading.mMonth = data[5];
        reading.mday = data[6];
        reading.mHour = data[7];
        reading.mMinute = data[8];
        reading.useMmolUnit = (flags & 0x04) != 0;
        float value = sfloat(data, at);
        // mol/L to mmol/L; kg/L to mg/dL
        reading.bloodSugar = Math.round(value * (reading.useMmolUnit ? 1000f : 100000f) * 10) / 10f;
        return reading;
    }
}

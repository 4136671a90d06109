package com.norvidor.zheb.bluetooth.device;

import android.bluetooth.BluetoothDevice;

import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.BloodPressureData;

import java.util.UUID;

/**
 * A blood pressure monitor of the Bluetooth SIG's Blood Pressure profile: it advertises service
 * 0x1810 (or a name in R.array.bt_names_blood_pressure) and indicates its readings on the Blood
 * Pressure Measurement characteristic 0x2A35.
 */
public class BloodPressureDevice extends BTDevice {

    private static final long serialVersionUID = 1L;
    static final UUID MEASUREMENT = UUID.fromString("00002a35-0000-1000-8000-00805f9b34fb");
    private static final float MMHG_PER_KPA = 7.50062f;

    public BloodPressureDevice() {
        super("血压计");
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        return BTDeviceSupport.DeviceType.BLOOD_PRESSURE;
    }

    @Override
    public boolean matches(BluetoothDevice device, byte[] scanRecord) {
        return advertisesService(scanRecord, 0x1810) || isListedName(R.array.bt_names_blood_pressure, device.getName());
    }

    @Override
    public int getImageResource() {
        return R.drawable.bt_device_blood_pressure;
    }

    /**
     * Flags (bit 0 kPa, bit 1 time stamp, bit 2 pulse rate), systolic, diastolic and mean
     * pressure, then the 7-byte time stamp and the pulse rate when flagged.
     */
    @Override
    public BTData parse(UUID characteristic, byte[] data) {
        if (!MEASUREMENT.equals(characteristic) || data == null || data.length < 7) {
            return null;
        }
        int flags = data[0];
        float scale = (flags & 0x01) != 0 ? MMHG_PER_KPA : 1f;
        BloodPressureData reading = new BloodPressureData();
        reading.systolicPressure = Math.round(sfloat(data, 1) * scale);
        reading.diastolicPressure = Math.round(sfloat(data, 3) * scale);
        int pulseAt = (flags & 0x02) != 0 ? 14 : 7;
        if ((flags & 0x04) != 0 && data.length >= pulseAt + 2) {
            reading.heartRate = Math.round(sfloat(data, pulseAt));
        }
        return reading;
    }
}

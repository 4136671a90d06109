package com.norvidor.zheb.bluetooth.data;

/**
 * 血压计返回的数据: pressures in mmHg, heart rate in beats per minute.
 */
public class BloodPressureData extends BTData {

    private static final long serialVersionUID = 1L;
    public int systolicPressure;
    public int diastolicPressure;
    public int heartRate;

    @Override
    public String toString() {
        return "BloodPressureData [systolicPressure=" + systolicPressure + ", diastolicPressure="
                + diastolicPressure + ", heartRate=" + heartRate + "]";
    }
}

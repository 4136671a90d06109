package com.norvidor.zheb.bluetooth.data;

/**
 * One reading of the fetal heart monitor: the heart rate (beats per minute) and the battery level
 * in steps of 0 to 4.
 */
public class FetalHeartData extends BTData {

    private static final long serialVersionUID = 1L;
    public int fhr1;
    public int devicePower;
}

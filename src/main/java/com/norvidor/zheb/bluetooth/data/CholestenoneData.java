/*
 * Cholesterol reading with the same date and time fields as BloodSugarData.
 */
package com.norvidor.zheb.bluetooth.data;

/**
 * 胆固醇实体类
 */
public class CholestenoneData extends BTData {

    public float cholestenone;
    public int mYear;
    public int mHour;
    public int mday;
    public int mMonth;
    public int mMinute;

}

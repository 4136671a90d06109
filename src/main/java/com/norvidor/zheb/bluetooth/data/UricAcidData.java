package com.norvidor.zheb.bluetooth.data;

/**
 * 尿酸仪返回的数据; the time fields follow the same names as in BloodSugarData.
 */
public class UricAcidData extends BTData {

    private static final long serialVersionUID = 1L;
    public float mUricAcid;
    public int mYear;
    public int mHour;
    public int mday;
    public int mMonth;
    public int mMinute;

    @Override
    public String toString() {
        return "UricAcidData [mUricAcid=" + mUricAcid + "]";
    }
}

/*
 * Blood sugar reading that adds ready-made strings for the value and the date; toString prints
 * only the value string.
 */
package com.norvidor.zheb.bluetooth.data;

/**
 * app主动通知返回的血糖值（带单位字符串和时间字符串）
 */
public class OnCallBloodSugarData extends BloodSugarData {

    private static final long serialVersionUID = 1L;
    public String strBloodSugar;
    public String strDate;

    @Override
    public String toString() {
        return "BloodSugarData [strBloodSugar=" + strBloodSugar + "]";
    }
}

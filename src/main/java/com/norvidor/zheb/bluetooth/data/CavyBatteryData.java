/*
 * Battery level reported by the band as a percentage from 0 to 100.
 */
package com.norvidor.zheb.bluetooth.data;

import java.io.Serializable;

public class CavyBatteryData extends BTData implements Serializable {

    /**
     * 电量，0-100
     */
    public int batteryPercent;

    public CavyBatteryData() {

    }

}

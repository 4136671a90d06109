/*
 * Live counters from the band: today's and the last backed-up step totals, plus light and deep
 * sleep.
 */
package com.norvidor.zheb.bluetooth.data;

import java.io.Serializable;

public class CavyRealData extends BTData implements Serializable {

    /**
     * 当前总步数
     */
    public int todayTotalStep;

    /**
     * 上一次备份的总步数
     */
    public int yesTodayTotalStep;

    public int lightSleep;

    /**
     * 按照阈值算法的深睡眠，对应分钟数
     */
    public int deepSleep;

    public CavyRealData() {

    }
}

/*
 * Band step data for one day, chosen by dayType, with total steps, the steps used by the
 * algorithm, and a time value. Public fields sit alongside plain getters and setters, so both
 * routes read and write the same values.
 */
package com.norvidor.zheb.bluetooth.data;

import java.io.Serializable;

/**
 * 手环返回的数据
 */
public class CavyBandData extends BTData implements Serializable {

    /**
     * 天类型，0现在，1上一天，2上两天
     */
    public int dayType;

    /**
     * 总步数
     */
    public int steps;

    /**
     * 算法使用的步数
     */
    public int tilts;

    /**
     * 时间
     */
    public int time;

    /**
     * All fields start at zero until set.
     */
    public CavyBandData() {

    }

    public int getDayType() {
        return dayType;
    }

    public int getSteps() {
        return steps;
    }

    public int getTilts() {
        return tilts;
    }

    public int getTime() {
        return time;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setTilts(int tilts) {
        this.tilts = tilts;
    }

    public void setTime(int time) {
        this.time = time;
    }
}

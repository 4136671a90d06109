/*
 * Holds a scale's production settings in a mutable bean. It has an id, weight limits as strings,
 * battery count, weight precision, unit and display switches, and heart-rate support. Its toString
 * writes them out as a nested, JSON-shaped string. Every field starts at its Java default (0, 0.0,
 * false or null) until its setter is called.
 */
package com.dravanex.scale.config;

public class VaProductionConfig {

    private int batteryNum;
    private int displayIndicator;
    private int indicatorValueDisplayType;
    /**
     * The boolean fields keep the "is" prefix, but their setters drop it (for example
     * setDisplayTemperature). Bean tools that derive property names from setters will therefore
     * see names without "is".
     */
    private boolean isDisplayTemperature;
    private boolean isFixKgUnit;
    private boolean isSupportHeartRate;
    /**
     * The scale limits and over-weight value are strings and are not parsed or cross-checked in
     * this class.
     */
    private String overWeight;
    private String qnId;
    private String scaleMax;
    private String scaleMin;
    /**
     * Stored as a double, so toString prints it in Java's default form, such as 0.0 when it was
     * never set.
     */
    private double weightPrecision;

    public int getBatteryNum() {
        return batteryNum;
    }

    public int getDisplayIndicator() {
        return displayIndicator;
    }

    public int getIndicatorValueDisplayType() {
        return indicatorValueDisplayType;
    }

    public String getOverWeight() {
        return overWeight;
    }

    public String getQnId() {
        return qnId;
    }

    public String getScaleMax() {
        return scaleMax;
    }

    public String getScaleMin() {
        return scaleMin;
    }

    public double getWeightPrecision() {
        return weightPrecision;
    }

    public boolean isDisplayTemperature() {
        return isDisplayTemperature;
    }

    public boolean isFixKgUnit() {
        return isFixKgUnit;
    }

    public boolean isSupportHeartRate() {
        return isSupportHeartRate;
    }

    public void setBatteryNum(int batteryNum) {
        this.batteryNum = batteryNum;
    }

    public void setDisplayIndicator(int displayIndicator) {
        this.displayIndicator = displayIndicator;
    }

    public void setDisplayTemperature(boolean displayTemperature) {
        isDisplayTemperature = displayTemperature;
    }

    public void setFixKgUnit(boolean fixKgUnit) {
        isFixKgUnit = fixKgUnit;
    }

    public void setIndicatorValueDisplayType(int indicatorValueDisplayType) {
        this.indicatorValueDisplayType = indicatorValueDisplayType;
    }

    public void setOverWeight(String overWeight) {
        this.overWeight = overWeight;
    }

    public void setQnId(String qnId) {
        this.qnId = qnId;
    }

    public void setScaleMax(String scaleMax) {
        this.scaleMax = scaleMax;
    }

    public void setScaleMin(String scaleMin) {
        this.scaleMin = scaleMin;
    }

    public void setSupportHeartRate(boolean supportHeartRate) {
        isSupportHeartRate = supportHeartRate;
    }

    public void setWeightPrecision(double weightPrecision) {
        this.weightPrecision = weightPrecision;
    }

    @Override
    public String toString() {
        // Only the string fields are quoted, and they are not escaped, so a null appears as "null"
        // in quotes. The booleans and numbers appear bare, such as true or 0.1. Fields are printed
        // in a fixed order that differs from the declaration order, starting with qnId and ending
        // with indicatorValueDisplayType.
        return "{\"VaProductionConfig\": " +
            "{\"qnId\": \"" + qnId + "\", " +
            "\"scaleMin\": \"" + scaleMin + "\", " +
            "\"scaleMax\": \"" + scaleMax + "\", " +
            "\"overWeight\": \"" + overWeight + "\", " +
            "\"batteryNum\":" + batteryNum + ", " +
            "\"isSupportHeartRate\":" + isSupportHeartRate + ", " +
            "\"weightPrecision\":" + weightPrecision + ", " +
            "\"isFixKgUnit\":" + isFixKgUnit + ", " +
            "\"isDisplayTemperature\":" + isDisplayTemperature + ", " +
            "\"displayIndicator\":" + displayIndicator + ", " +
            "\"indicatorValueDisplayType\":" + indicatorValueDisplayType + "}}";
    }
}

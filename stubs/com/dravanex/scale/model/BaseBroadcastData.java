package com.dravanex.scale.model;

/**
 * Stands in for the scale SDK's decoded advertisement of a broadcast scale (its jar is not in the first
 * commit). How the vendor's broadcast scales lay out their advertisement is shown by no file, so
 * buildData recognises none and gives null, which callers treat as an unreadable packet.
 */
public class BaseBroadcastData {
    private double weight;
    private double weightRadio;
    private int unitType;
    private int scaleVersion;
    private int measureCode;
    private int resistanceValue;
    private boolean steady;
    private boolean negative;
    private boolean peel;
    private boolean overload;

    public static BaseBroadcastData buildData(byte[] advertisement, int scaleType) {
        return null;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getWeightRadio() {
        return weightRadio;
    }

    public void setWeightRadio(double weightRadio) {
        this.weightRadio = weightRadio;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getScaleVersion() {
        return scaleVersion;
    }

    public void setScaleVersion(int scaleVersion) {
        this.scaleVersion = scaleVersion;
    }

    public int getMeasureCode() {
        return measureCode;
    }

    public void setMeasureCode(int measureCode) {
        this.measureCode = measureCode;
    }

    public int getResistanceValue() {
        return resistanceValue;
    }

    public void setResistanceValue(int resistanceValue) {
        this.resistanceValue = resistanceValue;
    }

    public boolean isSteady() {
        return steady;
    }

    public void setSteady(boolean steady) {
        this.steady = steady;
    }

    public boolean isNegative() {
        return negative;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public boolean isPeel() {
        return peel;
    }

    public void setPeel(boolean peel) {
        this.peel = peel;
    }

    public boolean isOverload() {
        return overload;
    }

    public void setOverload(boolean overload) {
        this.overload = overload;
    }

}

/*
 * Holds a scale's production settings in a mutable bean: internal model, weight limits, battery
 * type and heart-rate flag. Its toString writes them out as a nested, JSON-shaped string.
 */
package com.dravanex.scale.config;

public class ProductionConfig {

    private int batteryType;
    private int heartRateFlag;
    private String internalModel;
    /**
     * The weight limits are kept as strings, and nothing in this class parses or checks them.
     */
    private String maxWeight;
    private String minWeight;
    /**
     * The over-weight value is stored as given; no check ties it to the min or max.
     */
    private String overWeight;

    public int getBatteryType() {
        return batteryType;
    }

    public int getHeartRateFlag() {
        return heartRateFlag;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public String getMaxWeight() {
        return maxWeight;
    }

    public String getMinWeight() {
        return minWeight;
    }

    public String getOverWeight() {
        return overWeight;
    }

    public void setBatteryType(int batteryType) {
        this.batteryType = batteryType;
    }

    public void setHeartRateFlag(int heartRateFlag) {
        this.heartRateFlag = heartRateFlag;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    public void setMaxWeight(String maxWeight) {
        this.maxWeight = maxWeight;
    }

    public void setMinWeight(String minWeight) {
        this.minWeight = minWeight;
    }

    public void setOverWeight(String overWeight) {
        this.overWeight = overWeight;
    }

    @Override
    public String toString() {
        // String values are wrapped in quotes without escaping, so a null field prints as "null"
        // inside quotes. Numbers are printed bare. The result looks like {"ProductionConfig":
        // {"internalModel": "...", ..., "heartRateFlag":1}}.
        return "{\"ProductionConfig\": " +
            "{\"internalModel\": \"" + internalModel + "\", " +
            "\"minWeight\": \"" + minWeight + "\", " +
            "\"maxWeight\": \"" + maxWeight + "\", " +
            "\"overWeight\": \"" + overWeight + "\", " +
            "\"batteryType\":" + batteryType + ", " +
            "\"heartRateFlag\":" + heartRateFlag + "}}";
    }
}

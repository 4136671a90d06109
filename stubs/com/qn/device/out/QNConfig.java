package com.qn.device.out;

/**
 * Stands in for the scale SDK's scan and unit settings (its jar is not in the first commit): the
 * app's weight unit (QNUnit) and height unit (0 cm, 1 ft/in), and how scanning runs.
 */
public class QNConfig {
    private int unit;
    private int heightUnit;
    private int duration;
    private boolean allowDuplicates;
    private boolean enhanceBleBroadcast;
    private boolean notCheckGPS;
    private boolean onlyScreenOn;

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public int getHeightUnit() {
        return heightUnit;
    }

    public void setHeightUnit(int heightUnit) {
        this.heightUnit = heightUnit;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }

    public void setAllowDuplicates(boolean allowDuplicates) {
        this.allowDuplicates = allowDuplicates;
    }

    public boolean isEnhanceBleBroadcast() {
        return enhanceBleBroadcast;
    }

    public void setEnhanceBleBroadcast(boolean enhanceBleBroadcast) {
        this.enhanceBleBroadcast = enhanceBleBroadcast;
    }

    public boolean isNotCheckGPS() {
        return notCheckGPS;
    }

    public void setNotCheckGPS(boolean notCheckGPS) {
        this.notCheckGPS = notCheckGPS;
    }

    public boolean isOnlyScreenOn() {
        return onlyScreenOn;
    }

    public void setOnlyScreenOn(boolean onlyScreenOn) {
        this.onlyScreenOn = onlyScreenOn;
    }

}

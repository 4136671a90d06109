package com.dravanex.scale.model;

/**
 * Stands in for the scale SDK's scale info report (its jar is not in the first commit): the scale's
 * address, category, unit code, versions and broadcast device type.
 */
public class ScaleInfo {
    private String mac;
    private int scaleCategory;
    private int scaleUnit;
    private int scaleVersion;
    private int bleVersion;
    private int broadCastDeviceType;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public int getScaleUnit() {
        return scaleUnit;
    }

    public void setScaleUnit(int scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public int getScaleVersion() {
        return scaleVersion;
    }

    public void setScaleVersion(int scaleVersion) {
        this.scaleVersion = scaleVersion;
    }

    public int getBleVersion() {
        return bleVersion;
    }

    public void setBleVersion(int bleVersion) {
        this.bleVersion = bleVersion;
    }

    public int getBroadCastDeviceType() {
        return broadCastDeviceType;
    }

    public void setBroadCastDeviceType(int broadCastDeviceType) {
        this.broadCastDeviceType = broadCastDeviceType;
    }

}

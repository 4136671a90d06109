// Stand-in for the location SDK's request settings (com.baidu.location.LocationClientOption).
package com.baidu.location;

public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    private boolean openGps;
    private String coorType;
    private int scanSpan;
    private boolean needAddress;
    private boolean ignoreKillProcess = true;
    private LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setIgnoreKillProcess(boolean ignoreKillProcess) {
        this.ignoreKillProcess = ignoreKillProcess;
    }

    public void setLocationMode(LocationMode locationMode) {
        this.locationMode = locationMode;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getScanSpan() {
        return scanSpan;
    }

    public LocationMode getLocationMode() {
        return locationMode;
    }
}

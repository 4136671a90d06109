package com.qn.device.out;

/**
 * Stands in for the scale SDK's Wi-Fi-scale settings (its jar is not in the first commit): the
 * user-scale settings plus the display switches, the bow scale's location and the data server.
 */
public class QNWspConfig extends QNUserScaleConfig {
    private boolean hideWeight;
    private boolean closeHeartRate;
    private boolean bleTransfer;
    private String latitude;
    private String longitude;
    private String dataUrl;

    public boolean isHideWeight() {
        return hideWeight;
    }

    public void setHideWeight(boolean hideWeight) {
        this.hideWeight = hideWeight;
    }

    public boolean isCloseHeartRate() {
        return closeHeartRate;
    }

    public void setCloseHeartRate(boolean closeHeartRate) {
        this.closeHeartRate = closeHeartRate;
    }

    public boolean isBleTransfer() {
        return bleTransfer;
    }

    public void setBleTransfer(boolean bleTransfer) {
        this.bleTransfer = bleTransfer;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }
}

/*
 * Plain mutable holder for five strings: server URL, Wi-Fi name and password, encryption key and
 * fota URL. It has no constructor arguments, validation or Parcelable support, so each field stays
 * null until its setter runs.
 */
package com.dravanex.heightscale.model;

public class HeightScaleWiFIInfo {
    private String serverUrl;
    private String wifiName;
    private String wifiPassword;
    private String encryptionKey;
    private String fotaUrl;

    /**
     * The getters return the stored references as they are, with nothing trimmed or checked.
     */
    public String getEncryptionKey() {
        return encryptionKey;
    }

    public String getFotaUrl() {
        return fotaUrl;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setFotaUrl(String fotaUrl) {
        this.fotaUrl = fotaUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }
}

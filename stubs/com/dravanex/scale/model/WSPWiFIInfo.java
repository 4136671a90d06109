package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's Wi-Fi settings sent to a Wi-Fi scale (its jar is not in the first
 * commit).
 */
public class WSPWiFIInfo implements Parcelable {
    private String wifiName;
    private String wifiPassword;
    private String serverUrl;
    private String fotaUrl;
    private String encryptionKey;

    public WSPWiFIInfo() {
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public String getFotaUrl() {
        return fotaUrl;
    }

    public void setFotaUrl(String fotaUrl) {
        this.fotaUrl = fotaUrl;
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    protected WSPWiFIInfo(Parcel in) {
        wifiName = in.readString();
        wifiPassword = in.readString();
        serverUrl = in.readString();
        fotaUrl = in.readString();
        encryptionKey = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wifiName);
        dest.writeString(wifiPassword);
        dest.writeString(serverUrl);
        dest.writeString(fotaUrl);
        dest.writeString(encryptionKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WSPWiFIInfo> CREATOR = new Creator<WSPWiFIInfo>() {
        @Override
        public WSPWiFIInfo createFromParcel(Parcel source) {
            return new WSPWiFIInfo(source);
        }

        @Override
        public WSPWiFIInfo[] newArray(int size) {
            return new WSPWiFIInfo[size];
        }
    };
}

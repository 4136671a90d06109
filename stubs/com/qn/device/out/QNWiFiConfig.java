package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the scale SDK's Wi-Fi settings for a Wi-Fi scale (its jar is not in the first
 * commit): network name, password and the server the scale reports to.
 */
public class QNWiFiConfig implements Parcelable {
    private String ssid;
    private String pwd;
    private String serveUrl;

    public QNWiFiConfig() {
    }

    public QNWiFiConfig(String ssid, String pwd) {
        this.ssid = ssid;
        this.pwd = pwd;
    }

    /** A network name of 1 to 32 bytes, the limit of a Wi-Fi SSID. */
    public boolean checkSSIDVail() {
        return ssid != null && !ssid.isEmpty() && ssid.getBytes(StandardCharsets.UTF_8).length <= 32;
    }

    /** No password (an open network) or one of at most 64 characters, the WPA limit. */
    public boolean checkPWDVail() {
        return pwd == null || pwd.length() <= 64;
    }

    /** A server address is given. */
    public boolean checkServerVail() {
        return serveUrl != null && !serveUrl.trim().isEmpty();
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getServeUrl() {
        return serveUrl;
    }

    public void setServeUrl(String serveUrl) {
        this.serveUrl = serveUrl;
    }

    protected QNWiFiConfig(Parcel in) {
        ssid = in.readString();
        pwd = in.readString();
        serveUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(pwd);
        dest.writeString(serveUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QNWiFiConfig> CREATOR = new Creator<QNWiFiConfig>() {
        @Override
        public QNWiFiConfig createFromParcel(Parcel source) {
            return new QNWiFiConfig(source);
        }

        @Override
        public QNWiFiConfig[] newArray(int size) {
            return new QNWiFiConfig[size];
        }
    };
}

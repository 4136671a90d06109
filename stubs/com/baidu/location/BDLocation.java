// Stand-in for the location SDK's fix record (com.baidu.location.BDLocation).
// Holds the values of one fix; the stand-in LocationClient never produces one.
package com.baidu.location;

public class BDLocation {
    private int locType;
    private String locTypeDescription;
    private double latitude;
    private double longitude;
    private String city;
    private String addrStr;

    public int getLocType() {
        return locType;
    }

    public void setLocType(int locType) {
        this.locType = locType;
    }

    public String getLocTypeDescription() {
        return locTypeDescription;
    }

    public void setLocTypeDescription(String locTypeDescription) {
        this.locTypeDescription = locTypeDescription;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}

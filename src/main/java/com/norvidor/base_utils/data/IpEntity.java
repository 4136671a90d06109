/*
 * Holds one IP lookup result read by Gson, with each field bound to a capitalized JSON key through
 * SerializedName. Any field can be null when its key is absent, including the Integer flag.
 */
package com.norvidor.base_utils.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class IpEntity {

    @SerializedName("City")
    private String city;
    @SerializedName("CityCode")
    private String cityCode;
    @SerializedName("Code")
    private String code;
    @SerializedName("Country")
    private String country;
    @SerializedName("Flag")
    private Integer flag;
    @SerializedName("IP")
    private String iP;

    /**
     * Preferred over iP by getIP whenever it is non-empty.
     */
    @SerializedName("IntranetIP")
    private String intranetIP;

    @SerializedName("Isp")
    private String isp;
    @SerializedName("Note")
    private String note;
    @SerializedName("Region")
    private String region;
    @SerializedName("RegionCode")
    private String regionCode;

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCode() {
        return code;
    }

    public String getCountry() {
        return country;
    }

    public Integer getFlag() {
        return flag;
    }

    /**
     * Returns the intranet address when it is non-empty; with IntranetIP missing or empty the IP
     * value is returned, and with both present IntranetIP wins.
     */
    public String getIP() {
        if (TextUtils.isEmpty(intranetIP)) {
            return iP;
        }
        return intranetIP;
    }

    public String getIsp() {
        return isp;
    }

    public String getNote() {
        return note;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setIntranetIP(String intranetIP) {
        this.intranetIP = intranetIP;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * The only setter for the IP field; its lower-case i follows the field name, not the getter
     * getIP.
     */
    public void setiP(String iP) {
        this.iP = iP;
    }
}

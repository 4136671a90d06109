/*
 * A mutable holder for one delivery address record: receiving name and phones, region ids and
 * names from province down to street, an area id and path, free-text details, a zip code, flags
 * and identity document data. Most string setters trim their input, so stray spaces are dropped
 * before storing; the id and identity-number setters do not. No setter checks that a region id and
 * its name agree.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ReceiveAddr {
    /**
     * Gson maps this field to the JSON key "strId", so JSON that Gson produces or parses uses that
     * key rather than receive_addr_id.
     */
    @SerializedName("strId")
    private String receive_addr_id;

    private Integer user_id;

    private String receive_addr;

    private String user_tel;

    private String receive_name;

    private String mobile_no;

    /**
     * Short rather than Boolean, so the flag's meaning rests on numeric codes that the class does
     * not define; both flags stay null until set, and each instance holds its own flags
     * independently.
     */
    private Short is_default;

    private Short is_visible;

    /**
     * add_time and modify_time are mutable Date objects returned by reference, and no setter
     * updates modify_time by itself.
     */
    private Date add_time;

    private Date modify_time;

    private Integer province_id;

    private String province_name;

    private Integer city_id;

    private String city_name;

    private Integer county_id;

    private String county_name;

    private Integer street_id;

    private String street_name;

    private Integer area_id;

    private String area_path;

    private String addr_desc;

    private String zip_code;


    /**
     * 证件类型 1.护照  2.港澳通行证 3.往来台通行证  4.港澳居住证  5.台湾居住证  6.海外身份证  7.身份证
     */
    private Integer identity_type;

    /**
     * Stored and returned as given, with no trimming, unlike most string setters here; no check
     * ties its format to identity_type.
     */
    private String identity_no;




    public Integer getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        this.identity_no = identity_no;
    }

    public Date getAdd_time() {
        return add_time;
    }

    public String getAddr_desc() {
        return addr_desc;
    }

    public Integer getArea_id() {
        return area_id;
    }

    public String getArea_path() {
        return area_path;
    }

    public Integer getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public Integer getCounty_id() {
        return county_id;
    }

    public String getCounty_name() {
        return county_name;
    }

    public Short getIs_default() {
        return is_default;
    }

    public Short getIs_visible() {
        return is_visible;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public Integer getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getReceive_addr() {
        return receive_addr;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public Integer getStreet_id() {
        return street_id;
    }

    public String getStreet_name() {
        return street_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAddr_desc(String addr_desc) {
        // Null stays null, and other text is trimmed, so " Room 5 " is stored as "Room 5" and
        // input of only spaces becomes an empty string.
        this.addr_desc = addr_desc == null ? null : addr_desc.trim();
    }

    public void setArea_id(Integer area_id) {
        this.area_id = area_id;
    }

    public void setArea_path(String area_path) {
        this.area_path = area_path == null ? null : area_path.trim();
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name == null ? null : city_name.trim();
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name == null ? null : county_name.trim();
    }

    public void setIs_default(Short is_default) {
        this.is_default = is_default;
    }

    public void setIs_visible(Short is_visible) {
        this.is_visible = is_visible;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no == null ? null : mobile_no.trim();
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name == null ? null : province_name.trim();
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr == null ? null : receive_addr.trim();
    }

    public void setReceive_addr_id(String receive_addr_id) {
        // Unlike the text setters, the id is not trimmed, so surrounding spaces survive.
        this.receive_addr_id = receive_addr_id;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name == null ? null : receive_name.trim();
    }

    public void setStreet_id(Integer street_id) {
        this.street_id = street_id;
    }

    public void setStreet_name(String street_name) {
        this.street_name = street_name == null ? null : street_name.trim();
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public void setUser_tel(String user_tel) {
        // Trimmed the same way as mobile_no; the two phone fields are set independently, and
        // neither is validated.
        this.user_tel = user_tel == null ? null : user_tel.trim();
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code == null ? null : zip_code.trim();
    }
}

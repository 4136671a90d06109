/*
 * Holds one receiving address as a bean with a getter and setter per field, each reading or
 * writing that field directly. Most string fields start as empty strings and the province, city
 * and area ids as -1, while add_time, county_id, county_name and receive_addr_id start null, so a
 * reader must handle both kinds of unset value.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.Date;

/**
 * Desc:
 * 地址管理
 */
public class JbuOpReceiveAddrEntity extends RequestEntity {

    private Date add_time;//增加时间
    private Integer area_id = -1;//地区ID
    private Integer province_id = -1;//省ID
    private String province_name = "";//省名称
    private Integer city_id = -1;//城市ID
    private String city_name = "";//城市名称
    /**
     * county_id and county_name start as null rather than -1 or an empty string like the province
     * and city pairs above, so code reading them must check for null.
     */
    private Integer county_id = null;//县ID
    private String county_name = null;//县名称
    private String receive_addr = "";//收件地址
    private String mobile_no = "";//手机号
    private String user_tel = "";//联系电话
    private String zip_code = "";//邮政编码
    /**
     * is_default is a boxed Short that starts at 0; setIs_default accepts null, which would
     * replace that 0.
     */
    private Short is_default = 0;//默认地址
    /**
     * These two fields are public while the others are private, so code in other classes can
     * assign them without going through setReceive_addr_id or setReceive_name; both routes write
     * the same field.
     */
    public String receive_addr_id;//地址ID
    public String receive_name = "";//受件人

    public Date getAdd_time() {
        return add_time;
    }

    public Integer getArea_id() {
        return area_id;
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

    public String getMobile_no() {
        return mobile_no;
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

    public String getUser_tel() {
        return user_tel;
    }

    public String getZip_code() {
        return zip_code;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setArea_id(Integer area_id) {
        this.area_id = area_id;
    }

    public void setCity_id(Integer city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCounty_id(Integer county_id) {
        this.county_id = county_id;
    }

    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }

    public void setIs_default(Short is_default) {
        this.is_default = is_default;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public void setProvince_id(Integer province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public void setReceive_addr(String receive_addr) {
        this.receive_addr = receive_addr;
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }

    public void setReceive_name(String receive_name) {
        this.receive_name = receive_name;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public void setZip_code(String zip_code) {
        this.zip_code = zip_code;
    }

    /**
     * The override has an empty body, so calling makeTest changes no field of this object.
     */
    @Override
    public void makeTest() {
    }
}

/*
 * Carries one set of request header values that HeaderCreator.createHeader fills field by field,
 * with field names matching the keys HeaderCreator puts in its header map. It does no checking or
 * formatting of its own, and it has no field for soft_ver_code.
 */
package com.norvidor.base_utils.data;

public class NewRequestHeader {
    private String dev_model;
    private String dev_no;
    private String dev_plat;
    private String dev_ver;
    /**
     * Filled from HeaderCreator's ipAddress, which setIp can change.
     */
    private String ip_addr;
    private String push_id;
    private String shop_type;
    private String soft_ver;
    private String source_type;
    private String sub_source_type;
    /**
     * token_id and user_id start as empty strings, so a header never given a login reads as empty
     * rather than null; every other field stays null until set.
     */
    private String token_id = "";
    private String user_id = "";

    public String getDev_model() {
        return dev_model;
    }

    public String getDev_no() {
        return dev_no;
    }

    public String getDev_plat() {
        return dev_plat;
    }

    public String getDev_ver() {
        return dev_ver;
    }

    public String getIp_addr() {
        return ip_addr;
    }

    public String getPush_id() {
        return push_id;
    }

    public String getShop_type() {
        return shop_type;
    }

    public String getSoft_ver() {
        return soft_ver;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getSub_source_type() {
        return sub_source_type;
    }

    public String getToken_id() {
        return token_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setDev_model(String dev_model) {
        this.dev_model = dev_model;
    }

    public void setDev_no(String dev_no) {
        this.dev_no = dev_no;
    }

    public void setDev_plat(String dev_plat) {
        this.dev_plat = dev_plat;
    }

    public void setDev_ver(String dev_ver) {
        this.dev_ver = dev_ver;
    }

    public void setIp_addr(String ip_addr) {
        this.ip_addr = ip_addr;
    }

    public void setPush_id(String push_id) {
        this.push_id = push_id;
    }

    public void setShop_type(String shop_type) {
        this.shop_type = shop_type;
    }

    public void setSoft_ver(String soft_ver) {
        this.soft_ver = soft_ver;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setSub_source_type(String sub_source_type) {
        this.sub_source_type = sub_source_type;
    }

    public void setToken_id(String token_id) {
        this.token_id = token_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}

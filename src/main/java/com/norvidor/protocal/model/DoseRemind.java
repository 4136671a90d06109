/*
 * Holds the settings of one dose reminder as a mutable bean serialized with Gson, identified by a
 * value exposed as strId and linked to a user and a family by id. The schedule is spread over
 * several fields: start_date as text, dose_time as a list of strings, and the numeric interval,
 * count and mode. Some text setters trim and others do not, and the last reminder time is kept
 * alongside the creation time.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class DoseRemind {
    @SerializedName("strId")
    private String dose_remind_id;

    private Integer user_id;

    private String product_name;

    private String dose_user_name;

    private String unit_name;

    private Short dose_num;

    private Short dose_interval;

    /**
     * No initial list, so getDose_time returns null until a list is set or deserialized.
     */
    private List<String> dose_time;

    /**
     * A primitive int, unlike the other numeric fields, so it reads 0 when unset or when the JSON
     * lacks the key, and it can never be null.
     */
    private int dose_mode;

    /**
     * Kept as a String, not a Date, so its format is whatever the caller supplies; nothing here
     * parses or checks it.
     */
    private String start_date;

    private Short sms_notice;

    private String dose_remark;

    /**
     * Wrapper Short: null means not set, which is distinct from any stored flag value.
     */
    private Short is_enable;

    private Date add_time;

    private String img_src;

    private Date last_remind_time;

    private String family_id;

    public Date getAdd_time() {
        return add_time;
    }

    public Short getDose_interval() {
        return dose_interval;
    }

    public int getDose_mode() {
        return dose_mode;
    }

    public Short getDose_num() {
        return dose_num;
    }

    public String getDose_remark() {
        return dose_remark;
    }

    public String getDose_remind_id() {
        return dose_remind_id;
    }

    public List<String> getDose_time() {
        return dose_time;
    }

    public String getDose_user_name() {
        return dose_user_name;
    }

    public String getFamily_id() {
        return family_id;
    }

    public String getImg_src() {
        return img_src;
    }

    public Short getIs_enable() {
        return is_enable;
    }

    public Date getLast_remind_time() {
        return last_remind_time;
    }

    public String getProduct_name() {
        return product_name;
    }

    public Short getSms_notice() {
        return sms_notice;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setDose_interval(Short dose_interval) {
        this.dose_interval = dose_interval;
    }

    public void setDose_mode(int dose_mode) {
        this.dose_mode = dose_mode;
    }

    public void setDose_num(Short dose_num) {
        this.dose_num = dose_num;
    }

    public void setDose_remark(String dose_remark) {
        // Remark, image path, product name and unit name are trimmed on set; the user name, family
        // id and start date are stored as given.
        this.dose_remark = dose_remark == null ? null : dose_remark.trim();
    }

    public void setDose_remind_id(String dose_remind_id) {
        this.dose_remind_id = dose_remind_id;
    }

    public void setDose_time(List<String> dose_time) {
        this.dose_time = dose_time;
    }

    public void setDose_user_name(String dose_user_name) {
        this.dose_user_name = dose_user_name;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src == null ? null : img_src.trim();
    }

    public void setIs_enable(Short is_enable) {
        this.is_enable = is_enable;
    }

    public void setLast_remind_time(Date last_remind_time) {
        this.last_remind_time = last_remind_time;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name == null ? null : product_name.trim();
    }

    public void setSms_notice(Short sms_notice) {
        this.sms_notice = sms_notice;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setUnit_name(String unit_name) {
        this.unit_name = unit_name == null ? null : unit_name.trim();
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}

/*
 * Holds one health check-up record as a mutable bean: its dates, type, review state, source,
 * summary, user and hospital name. Each field is read and written only through its own accessors.
 * CheckUpListExt extends it with image lists.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CheckUp {
    private Date add_time;

    private Date checkup_date;

    /**
     * With Gson, this field is read from and written to the JSON key strId rather than checkup_id.
     * The other fields keep their own names unless the Gson instance sets a naming policy.
     */
    @SerializedName("strId")
    private String checkup_id;

    // 体检类型
    private String checkup_type;
    // 审核状态
    private Integer record_state;

    private Integer source_type;
    // 说明
    private String summary;

    private Integer user_id;

    // 医院名称
    private String org_name;

    private Date modify_time;

    public Date getAdd_time() {
        return add_time;
    }

    public Date getCheckup_date() {
        return checkup_date;
    }

    public String getCheckup_id() {
        return checkup_id;
    }

    public String getCheckup_type() {
        return checkup_type;
    }

    public Date getModify_time() {
        return modify_time;
    }

    public String getOrg_name() {
        return org_name;
    }

    public Integer getRecord_state() {
        return record_state;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public String getSummary() {
        return summary;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setCheckup_date(Date checkup_date) {
        this.checkup_date = checkup_date;
    }

    public void setCheckup_id(String checkup_id) {
        this.checkup_id = checkup_id;
    }

    public void setCheckup_type(String checkup_type) {
        // Only this setter and setOrg_name trim, so summary and checkup_id are stored exactly as
        // given, surrounding spaces included.
        this.checkup_type = checkup_type == null ? null : checkup_type.trim();
    }

    public void setModify_time(Date modify_time) {
        this.modify_time = modify_time;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name == null ? null : org_name.trim();
    }

    public void setRecord_state(Integer record_state) {
        this.record_state = record_state;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}

/*
 * Holds one record of user_id, source_type, input_type, date and time strings, an Integer value
 * and a state, with getters and setters that store their arguments unchanged. The Gson annotation
 * on sports_id maps that field to the JSON key strId.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Sports {

    /**
     * Gson reads and writes this field under the name strId instead of sports_id, so a JSON key
     * named sports_id is not bound to it.
     */
    @SerializedName("strId") private String sports_id;

    private Integer user_id;

    private Integer source_type;

    private Integer input_type;

    /**
     * record_date and record_time are plain Strings; no format is checked or parsed here, so any
     * text is accepted.
     */
    private String record_date;

    private String record_time;

    private Integer record_value;

    private String assess_result;

    private Integer record_state;

    /**
     * Primitive int defaulting to 0, so unlike the boxed fields it cannot be null; JSON without
     * this key leaves it at 0.
     */
    private int task_score = 0;

    private String remark;

    private Date add_time;


    public Date getAdd_time() {
        return add_time;
    }

    public String getAssess_result() {
        return assess_result;
    }

    public Integer getInput_type() {
        return input_type;
    }

    public String getRecord_date() {
        return record_date;
    }

    public Integer getRecord_state() {
        return record_state;
    }

    public String getRecord_time() {
        return record_time;
    }

    public Integer getRecord_value() {
        return record_value;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getSource_type() {
        return source_type;
    }

    public String getSports_id() {
        return sports_id;
    }

    public int getTask_score() {
        return task_score;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setAssess_result(String assess_result) {
        this.assess_result = assess_result;
    }

    public void setInput_type(Integer input_type) {
        this.input_type = input_type;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setRecord_state(Integer record_state) {
        this.record_state = record_state;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRecord_value(Integer record_value) {
        this.record_value = record_value;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSource_type(Integer source_type) {
        this.source_type = source_type;
    }

    public void setSports_id(String sports_id) {
        this.sports_id = sports_id;
    }

    public void setTask_score(int task_score) {
        this.task_score = task_score;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }
}

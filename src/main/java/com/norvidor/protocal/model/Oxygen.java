/*
 * A Serializable, mutable holder for one reading record: its date, time, remark, scores, user, an
 * evaluation text and three decimal values. Every setter stores its argument as given, without
 * trimming or range checks.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class Oxygen implements Serializable{
    /**
     * Gson reads and writes this field under the JSON key "strId" instead of the field name, so
     * incoming JSON must carry "strId" for the id to be filled; the Java accessors still use
     * oxygen_id.
     */
    @SerializedName("strId")
    private String oxygen_id;

    private String record_date;

    private String record_time;

    private String remark;

    private int input_type;

    private int task_score;

    private int user_id;

    private String evaluation_result;

    /**
     * BigDecimal keeps decimal values such as 98.5 exact where float or double could round them;
     * pi, pr and spo2 stay null until set.
     */
    private BigDecimal pi;

    private BigDecimal pr;

    private BigDecimal spo2;

    /**
     * Boxed Integer, unlike the int fields above, so it can be null when no grade was supplied,
     * while input_type, task_score and user_id read 0 by default.
     */
    private Integer risk_grade;

    public String getEvaluation_result() {
        return evaluation_result;
    }

    public int getInput_type() {
        return input_type;
    }

    public String getOxygen_id() {
        return oxygen_id;
    }

    public BigDecimal getPi() {
        return pi;
    }

    public BigDecimal getPr() {
        return pr;
    }

    public String getRecord_date() {
        return record_date;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getRisk_grade() {
        return risk_grade;
    }

    public BigDecimal getSpo2() {
        return spo2;
    }

    public int getTask_score() {
        return task_score;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setEvaluation_result(String evaluation_result) {
        this.evaluation_result = evaluation_result;
    }

    public void setInput_type(int input_type) {
        this.input_type = input_type;
    }

    public void setOxygen_id(String oxygen_id) {
        this.oxygen_id = oxygen_id;
    }

    public void setPi(BigDecimal pi) {
        this.pi = pi;
    }

    public void setPr(BigDecimal pr) {
        this.pr = pr;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRisk_grade(Integer risk_grade) {
        this.risk_grade = risk_grade;
    }

    public void setSpo2(BigDecimal spo2) {
        this.spo2 = spo2;
    }

    public void setTask_score(int task_score) {
        this.task_score = task_score;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}

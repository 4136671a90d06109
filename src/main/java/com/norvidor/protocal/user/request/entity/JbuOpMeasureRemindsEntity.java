/*
 * Holds the parameters of one measurement-reminder operation as a plain bean whose getters and
 * setters read and write the private fields directly, with no validation or defaulting. Every
 * field starts null, including the boxed Integer fields, so a caller that skips a setter leaves
 * that value null rather than 0. The class does not override makeTest.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.List;

/**
 * Desc   : 操作测量点提醒
 */
public class JbuOpMeasureRemindsEntity extends RequestEntity {
    private String jbfc_family_id;      // 子女user_name
    private String measure_remind_id;   // 测量点提醒id
    private Integer measure_type;       // 测量类型(新增的时候必填)
    private Integer remind_interval;    // 提醒间隔（单位：分钟，新增的时候必填）
    /**
     * setRemind_time stores the caller's list reference itself and getRemind_time returns that
     * same reference, so changes the caller makes to the list after setting it are seen through
     * the getter.
     */
    private List<String> remind_time;   // 提醒时间（新增的时候必填）
    private String start_date;          // 开始时间（新增的时候必填）
    private Integer state;              // 提醒状态 新增：1，保存：2

    public String getJbfc_family_id() {
        return jbfc_family_id;
    }

    public String getMeasure_remind_id() {
        return measure_remind_id;
    }

    public Integer getMeasure_type() {
        return measure_type;
    }

    public Integer getRemind_interval() {
        return remind_interval;
    }

    public List<String> getRemind_time() {
        return remind_time;
    }

    public String getStart_date() {
        return start_date;
    }

    public Integer getState() {
        return state;
    }

    public void setJbfc_family_id(String jbfc_family_id) {
        this.jbfc_family_id = jbfc_family_id;
    }

    public void setMeasure_remind_id(String measure_remind_id) {
        this.measure_remind_id = measure_remind_id;
    }

    public void setMeasure_type(Integer measure_type) {
        this.measure_type = measure_type;
    }

    public void setRemind_interval(Integer remind_interval) {
        this.remind_interval = remind_interval;
    }

    public void setRemind_time(List<String> remind_time) {
        this.remind_time = remind_time;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setState(Integer state) {
        this.state = state;
    }
}

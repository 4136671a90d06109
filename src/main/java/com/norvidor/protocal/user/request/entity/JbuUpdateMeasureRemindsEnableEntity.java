/*
 * Carries a measurement reminder id and an int state; state defaults to 0 because it is primitive
 * while the id starts null, and the class does not override makeTest.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc   : 修改测量点提醒状态
 */
public class JbuUpdateMeasureRemindsEnableEntity extends RequestEntity {
    private String measure_remind_id;   // 测量点提醒id
    private int state;                  // 是否可用

    public String getMeasure_remind_id() {
        return measure_remind_id;
    }

    public int getState() {
        return state;
    }

    public void setMeasure_remind_id(String measure_remind_id) {
        this.measure_remind_id = measure_remind_id;
    }

    public void setState(int state) {
        this.state = state;
    }
}

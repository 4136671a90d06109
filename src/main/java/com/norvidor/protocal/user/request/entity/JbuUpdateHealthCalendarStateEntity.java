/*
 * Carries the id of a health-calendar entry plus new calendar_state and is_cared values, all
 * public fields that start null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc:
 * 更新健康日历状态
 */
public class JbuUpdateHealthCalendarStateEntity extends RequestEntity {

    public String health_calendar_id;
    /**
     * These are boxed Integers left null by default, so a request can carry "not set" as distinct
     * from 0, unlike the primitive int flags of the reminder-enable requests.
     */
    public Integer calendar_state = null;
    public Integer is_cared = null;

    public Integer getCalendar_state() {
        return calendar_state;
    }

    public String getHealth_calendar_id() {
        return health_calendar_id;
    }

    public Integer getIs_cared() {
        return is_cared;
    }

    public void setCalendar_state(Integer calendar_state) {
        this.calendar_state = calendar_state;
    }

    public void setHealth_calendar_id(String health_calendar_id) {
        this.health_calendar_id = health_calendar_id;
    }

    public void setIs_cared(Integer is_cared) {
        this.is_cared = is_cared;
    }

    @Override
    public void makeTest() {
    }

}

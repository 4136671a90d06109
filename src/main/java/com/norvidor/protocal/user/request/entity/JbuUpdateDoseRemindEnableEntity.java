/*
 * Carries the id of a medication reminder and its enable flag, both public so they can be assigned
 * directly or through the setters, which write the same fields.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Desc   : 修改服药提醒状态
 */
public class JbuUpdateDoseRemindEnableEntity extends RequestEntity {

    public String dose_remind_id;   // 服药提醒id
    public int is_enable;           // 是否可用

    /**
     * is_enable is set to 0 here, so a new request carries 0 until setIs_enable or a direct
     * assignment changes it.
     */
    public JbuUpdateDoseRemindEnableEntity() {
        is_enable = 0;
    }

    public String getDose_remind_id() {
        return dose_remind_id;
    }

    public int getIs_enable() {
        return is_enable;
    }

    public void setDose_remind_id(String dose_remind_id) {
        this.dose_remind_id = dose_remind_id;
    }

    public void setIs_enable(int is_enable) {
        this.is_enable = is_enable;
    }

    @Override
    public void makeTest() {
    }

}

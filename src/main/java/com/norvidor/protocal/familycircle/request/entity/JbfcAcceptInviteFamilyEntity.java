/*
 * Holds the values for a request that answers a family invitation: an is_accept flag, five Integer
 * settings and the invitation's id, each stored and returned unchanged through a getter and setter
 * pair. Every field is a boxed Integer, so a field the caller never sets stays null rather than 0.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcAcceptInviteFamilyEntity extends RequestEntity{
    private Integer timed_send_drug;
    /**
     * No range is enforced here; any int, or null, is accepted and read back exactly as given.
     */
    private Integer is_accept;
    private Integer see_my_health_record;
    private Integer op_my_health_record;
    private Integer dose_remind;
    private Integer birthday_remind;
    /**
     * Unlike the other six fields, this id's accessors sit at the end of the class; like them, it
     * is neither checked nor converted.
     */
    private Integer family_invite_id;

    public void setTimed_send_drug(Integer timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public void setIs_accept(Integer is_accept) {
        this.is_accept = is_accept;
    }

    public void setSee_my_health_record(Integer see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public void setOp_my_health_record(Integer op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    public void setDose_remind(Integer dose_remind) {
        this.dose_remind = dose_remind;
    }

    public void setBirthday_remind(Integer birthday_remind) {
        this.birthday_remind = birthday_remind;
    }

    public Integer getTimed_send_drug() {
        return timed_send_drug;
    }

    public Integer getIs_accept() {
        return is_accept;
    }

    public Integer getSee_my_health_record() {
        return see_my_health_record;
    }

    public Integer getOp_my_health_record() {
        return op_my_health_record;
    }

    public Integer getDose_remind() {
        return dose_remind;
    }

    public Integer getBirthday_remind() {
        return birthday_remind;
    }

    public Integer getFamily_invite_id() {
        return family_invite_id;
    }

    public void setFamily_invite_id(Integer family_invite_id) {
        this.family_invite_id = family_invite_id;
    }
}

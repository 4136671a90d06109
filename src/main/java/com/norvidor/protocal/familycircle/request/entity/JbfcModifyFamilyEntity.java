/*
 * Holds the values for changing an existing family link: the family id, two role ids, seven
 * Integer settings and a member name. Every accessor stores or returns its field unchanged, and
 * every field is a reference type, so a field the caller leaves unset stays null, and null is the
 * only sign that it was never set.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcModifyFamilyEntity extends RequestEntity {
    /**
     * The family id is a String even though the role ids beside it are Integer.
     */
    private String family_id;
    /**
     * Integer here, while the add, invite and promote entities keep role ids as Strings; a caller
     * copying a role id across must convert it, and Integer.valueOf would throw on non-numeric
     * text.
     */
    private Integer family_role_id;
    private Integer opp_family_role_id;

    private Integer timed_send_drug;
    private Integer see_my_health_record;
    private Integer op_my_health_record;
    private Integer dose_remind;
    private Integer birthday_remind;
    /**
     * These two message settings exist only in this class; the accept and invite entities carry
     * just the other five settings.
     */
    private Integer see_my_family_msg;
    private Integer see_opp_family_msg;
    /**
     * Plain String, with no length or empty check.
     */
    private String member_name;

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public Integer getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(Integer family_role_id) {
        this.family_role_id = family_role_id;
    }

    public Integer getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public void setOpp_family_role_id(Integer opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }

    public Integer getTimed_send_drug() {
        return timed_send_drug;
    }

    public void setTimed_send_drug(Integer timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public Integer getSee_my_health_record() {
        return see_my_health_record;
    }

    public void setSee_my_health_record(Integer see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public Integer getOp_my_health_record() {
        return op_my_health_record;
    }

    public void setOp_my_health_record(Integer op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    public Integer getDose_remind() {
        return dose_remind;
    }

    public void setDose_remind(Integer dose_remind) {
        this.dose_remind = dose_remind;
    }

    public Integer getBirthday_remind() {
        return birthday_remind;
    }

    public void setBirthday_remind(Integer birthday_remind) {
        this.birthday_remind = birthday_remind;
    }

    public Integer getSee_my_family_msg() {
        return see_my_family_msg;
    }

    public void setSee_my_family_msg(Integer see_my_family_msg) {
        this.see_my_family_msg = see_my_family_msg;
    }

    public Integer getSee_opp_family_msg() {
        return see_opp_family_msg;
    }

    public void setSee_opp_family_msg(Integer see_opp_family_msg) {
        this.see_opp_family_msg = see_opp_family_msg;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }
}

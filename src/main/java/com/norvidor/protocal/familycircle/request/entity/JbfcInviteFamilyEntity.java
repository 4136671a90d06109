/*
 * Holds the values of a family invitation: five Integer settings, the invited member's user id, a
 * title, content and two role ids. Most accessors store and return values unchanged; only the
 * member id is converted, kept as an int and exchanged as a String, with 0 standing for unset.
 */
package com.norvidor.protocal.familycircle.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbfcInviteFamilyEntity extends RequestEntity {

    private Integer timed_send_drug;
    private Integer see_my_health_record;
    private Integer op_my_health_record;
    private Integer dose_remind;
    private Integer birthday_remind;
    /**
     * Primitive int, so its default is 0, which the getter maps back to null.
     */
    private int member_user_id;
    private String invite_content;// 邀请内容
    private String invite_title;// 邀请标题

    /**
     * Role ids are Strings here, matching the promote entities but not the Integer pair in the
     * modify entity.
     */
    private String family_role_id;
    private String opp_family_role_id;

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

    /**
     * Returns null for 0, else the decimal text; for example, 15 gives "15".
     */
    public String getMember_user_id() {
        return member_user_id==0?null:String.valueOf(member_user_id);
    }

    /**
     * null becomes 0; other text goes through Integer.parseInt, which throws NumberFormatException
     * for input like "" or "x1", and "0" cannot be told apart from null afterwards.
     */
    public void setMember_user_id(String member_user_id) {
        this.member_user_id = (member_user_id==null?0: Integer.parseInt(member_user_id));
    }

    public String getInvite_content() {
        return invite_content;
    }

    public void setInvite_content(String invite_content) {
        this.invite_content = invite_content;
    }

    public String getInvite_title() {
        return invite_title;
    }

    public void setInvite_title(String invite_title) {
        this.invite_title = invite_title;
    }

    public String getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(String family_role_id) {
        this.family_role_id = family_role_id;
    }

    public String getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public void setOpp_family_role_id(String opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }
}

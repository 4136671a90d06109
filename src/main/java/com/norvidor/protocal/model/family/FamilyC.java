/*
 * Holds one family member entry, as bound from JSON by Gson and kept in memory, and is
 * Serializable. Most setters store values as given; setFamily_memo, setFamily_role_name,
 * setMember_name and setOpp_family_role_name trim non-null strings, and setHead_thumb trims and
 * then stores whatever Img.addJBDomain returns. Gson's default reflective binding writes fields
 * directly, so values parsed from JSON skip that trimming and the Img call. isChecked is a local
 * selection flag that no other member reads.
 */
package com.norvidor.protocal.model.family;

import com.google.gson.annotations.SerializedName;
import com.norvidor.base_utils.define.img.Img;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class FamilyC implements Serializable {
    /**
     * Gson binds the JSON key strId to this field, so a payload key named family_id is not read
     * into it; Java serialization still uses the field name.
     */
    @SerializedName("strId")
    private String family_id;

    private Integer work_property;

    /**
     * Primitive, so it reads 0 when the JSON omits it, unlike the boxed Integer fields, which stay
     * null.
     */
    private int have_member_name;

    private String identity_no;

    private String marital_state;

    private Date birth_day;

    private String family_memo;

    private int task_score; //任务积分对象 显示用
    private Integer user_degree;

    /**
     * Height and weight are BigDecimal, so a decimal from JSON keeps its exact digits; no unit or
     * scale is set here.
     */
    private BigDecimal user_height;

    private BigDecimal user_weight;

    private String head_thumb;

    private String real_name;

    private String user_id;

    private String member_user_id;

    private String member_name;

    private String mobile_no;

    private String user_sex;

    private Integer family_role_id;

    private String family_role_name;

    /**
     * Permission and reminder flags are boxed Byte, so null (absent) stays distinct from 0; no
     * value range is enforced here.
     */
    private Byte see_my_health_record;

    private Byte see_family_health_record;

    private Byte see_my_family_msg;

    private Byte see_opp_family_msg;

    private Byte op_my_health_record;

    private Byte op_family_health_record;

    private Byte dose_remind;

    private Byte create_health_record;

    private Byte timed_send_drug;

    private Byte birthday_remind;

    /**
     * Set independently of family_role_id; nothing in this class keeps the two role ids or their
     * names consistent.
     */
    private Integer opp_family_role_id;

    private String opp_family_role_name;

    private Byte state;

    private Date created_at;

    private Date updated_at;

    /**
     * Starts false and changes only through setChecked or a JSON key named isChecked; it is part
     * of the serialized state since it is not transient.
     */
    private boolean isChecked = false;

    public FamilyC() {
    }

    /**
     * A family entry built on the client from a name, the relation text shown for it and an id.
     */
    public FamilyC(String real_name, String family_role_name, String family_id) {
        // Stores the three values untrimmed, bypassing the trimming in setFamily_role_name; all
        // other fields keep their defaults of null, 0 or false.
        this.real_name = real_name;
        this.family_role_name = family_role_name;
        this.family_id = family_id;
    }

    /**
     * Returns the stored Date itself, not a copy, so changing it changes this entity too.
     */
    public Date getBirth_day() {
        return birth_day;
    }
    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public Byte getBirthday_remind() {
        return birthday_remind;
    }

    public void setBirthday_remind(Byte birthday_remind) {
        this.birthday_remind = birthday_remind;
    }
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public Byte getCreate_health_record() {
        return create_health_record;
    }

    public void setCreate_health_record(Byte create_health_record) {
        this.create_health_record = create_health_record;
    }

    public Date getCreated_at() {
        return created_at;
    }

    public void setCreated_at(Date created_at) {
        this.created_at = created_at;
    }

    public Byte getDose_remind() {
        return dose_remind;
    }

    public void setDose_remind(Byte dose_remind) {
        this.dose_remind = dose_remind;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFamily_memo() {
        return family_memo;
    }

    public void setFamily_memo(String family_memo) {
        // Null stays null; anything else is trimmed, so "  note " becomes "note" and an all-blank
        // memo becomes an empty string.
        this.family_memo = family_memo == null ? null : family_memo.trim();
    }

    public Integer getFamily_role_id() {
        return family_role_id;
    }

    public void setFamily_role_id(Integer family_role_id) {
        this.family_role_id = family_role_id;
    }

    public String getFamily_role_name() {
        return family_role_name;
    }

    public void setFamily_role_name(String family_role_name) {
        this.family_role_name = family_role_name == null ? null : family_role_name.trim();
    }

    public int getHave_member_name() {
        return have_member_name;
    }

    public void setHave_member_name(int have_member_name) {
        this.have_member_name = have_member_name;
    }

    public String getHead_thumb() {
        return head_thumb;
    }

    public void setHead_thumb(String head_thumb) {
        // Trims first, then stores the return value of Img.addJBDomain, so getHead_thumb may not
        // equal the argument; passing a getter result back in runs it through Img.addJBDomain a
        // second time.
        this.head_thumb = Img.addJBDomain(head_thumb == null ? null : head_thumb.trim());
    }

    public String getIdentity_no() {
        return identity_no;
    }

    public void setIdentity_no(String identity_no) {
        // Identity number, mobile number and real name are stored untrimmed, unlike member_name
        // and the role names.
        this.identity_no = identity_no;
    }

    public String getMarital_state() {
        return marital_state;
    }

    public void setMarital_state(String marital_state) {
        this.marital_state = marital_state;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name == null ? null : member_name.trim();
    }

    public String getMember_user_id() {
        return member_user_id;
    }

    public void setMember_user_id(String member_user_id) {
        this.member_user_id = member_user_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }

    public Byte getOp_family_health_record() {
        return op_family_health_record;
    }

    public void setOp_family_health_record(Byte op_family_health_record) {
        this.op_family_health_record = op_family_health_record;
    }

    public Byte getOp_my_health_record() {
        return op_my_health_record;
    }

    public void setOp_my_health_record(Byte op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    public Integer getOpp_family_role_id() {
        return opp_family_role_id;
    }

    public void setOpp_family_role_id(Integer opp_family_role_id) {
        this.opp_family_role_id = opp_family_role_id;
    }

    public String getOpp_family_role_name() {
        return opp_family_role_name;
    }

    public void setOpp_family_role_name(String opp_family_role_name) {
        this.opp_family_role_name = opp_family_role_name == null ? null : opp_family_role_name.trim();
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public Byte getSee_family_health_record() {
        return see_family_health_record;
    }

    public void setSee_family_health_record(Byte see_family_health_record) {
        this.see_family_health_record = see_family_health_record;
    }

    public Byte getSee_my_family_msg() {
        return see_my_family_msg;
    }

    public void setSee_my_family_msg(Byte see_my_family_msg) {
        this.see_my_family_msg = see_my_family_msg;
    }

    public Byte getSee_my_health_record() {
        return see_my_health_record;
    }

    public void setSee_my_health_record(Byte see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public Byte getSee_opp_family_msg() {
        return see_opp_family_msg;
    }

    public void setSee_opp_family_msg(Byte see_opp_family_msg) {
        this.see_opp_family_msg = see_opp_family_msg;
    }

    public Byte getState() {
        return state;
    }

    public void setState(Byte state) {
        this.state = state;
    }

    public int getTask_score() {
        return task_score;
    }

    public void setTask_score(int task_score) {
        this.task_score = task_score;
    }

    public Byte getTimed_send_drug() {
        return timed_send_drug;
    }

    public void setTimed_send_drug(Byte timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public Date getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(Date updated_at) {
        this.updated_at = updated_at;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public BigDecimal getUser_height() {
        return user_height;
    }

    public void setUser_height(BigDecimal user_height) {
        this.user_height = user_height;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public BigDecimal getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(BigDecimal user_weight) {
        this.user_weight = user_weight;
    }

    public Integer getWork_property() {
        return work_property;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }


}

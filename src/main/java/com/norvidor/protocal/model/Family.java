/*
 * Holds one family-member record as a bean that the rest of the program fills and reads through
 * plain getters and setters, and that Java serialization can write out because the class is
 * Serializable. Most setters store their argument unchanged. The marital-state and three member
 * text setters trim surrounding whitespace, and the one-argument head-thumbnail setter passes its
 * value through Img.addJBDomain before storing it. When Gson fills an instance it writes the
 * fields directly, so it skips both the trimming and the domain step. The JSON key "strId"
 * supplies the family id.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;
import com.norvidor.base_utils.define.img.Img;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Family implements Serializable{

	private Date add_time;

    private Date birth_day;

    /**
     * The flag-style settings such as this one are boxed Integer, so a value that was never set
     * reads back as null. Unboxing it into an int at a call site then throws NullPointerException.
     */
    private Integer birthday_remind;

    private Integer create_health_record;

    private Integer dose_remind;
    
    private String family_memo;

    /**
     * Gson reads and writes this field only under the JSON name "strId", so a payload that carries
     * a "family_id" key leaves it null.
     */
    @SerializedName("strId")
    private String family_id;

    private String head_thumb;

    private String identity_no;

    private Integer identity_type;

    private Integer is_bind;

    private String marital_state;

    private String member_mobile_no;

    private String member_name;

    private String member_nick_name;

    private Integer member_state;

    private String member_user_id;

    private String mobile_no;

    private Integer op_family_health_record;

    private Integer op_my_health_record;

    private Integer relation_type;

    private Integer see_family_health_record;

    private Integer see_my_health_record;
    
    private String user_sex;

    /**
     * Weight and height use BigDecimal, which keeps decimal values such as 1.75 exactly rather
     * than as a binary approximation.
     */
    private BigDecimal user_weight;

    private BigDecimal user_height;

    private Integer user_degree;

    private String user_id;

    private Integer timed_send_drug;

    private Integer work_property;
    
    private List<String> familyRelationImgSrcs;
    
    public Date getAdd_time() {
        return add_time;
    }

    public Date getBirth_day() {
        return birth_day;
    }

    public Integer getBirthday_remind() {
        return birthday_remind;
    }

    public Integer getCreate_health_record() {
        return create_health_record;
    }

    public Integer getDose_remind() {
        return dose_remind;
    }
    
    public List<String> getFamilyRelationImgSrcs() {
		return familyRelationImgSrcs;
	}

	public String getFamily_id() {
        return family_id;
    }

    public String getFamily_memo() {
		return family_memo;
	}

	public String getHead_thumb() {
        return head_thumb;
    }

    public String getIdentity_no() {
		return identity_no;
	}

	public Integer getIdentity_type() {
        return identity_type;
    }

    public Integer getIs_bind() {
        return is_bind;
    }

    public String getMarital_state() {
        return marital_state;
    }

    public String getMember_mobile_no() {
        return member_mobile_no;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getMember_nick_name() {
        return member_nick_name;
    }

    public Integer getMember_state() {
        return member_state;
    }

    public String getMember_user_id() {
        return member_user_id;
    }

    public String getMobile_no() {
        return mobile_no;
    }

    public Integer getOp_family_health_record() {
        return op_family_health_record;
    }

    public Integer getOp_my_health_record() {
        return op_my_health_record;
    }

    public Integer getRelation_type() {
        return relation_type;
    }

    public Integer getSee_family_health_record() {
        return see_family_health_record;
    }

    public Integer getSee_my_health_record() {
        return see_my_health_record;
    }

    public Integer getTimed_send_drug() {
        return timed_send_drug;
    }

    public Integer getUser_degree() {
        return user_degree;
    }

    public BigDecimal getUser_height() {
        return user_height;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_sex() {
        return user_sex;
    }

    public BigDecimal getUser_weight() {
        return user_weight;
    }

    public Integer getWork_property() {
        return work_property;
    }

    public void setAdd_time(Date add_time) {
        this.add_time = add_time;
    }

    public void setBirth_day(Date birth_day) {
        this.birth_day = birth_day;
    }

    public void setBirthday_remind(Integer birthday_remind) {
        this.birthday_remind = birthday_remind;
    }

    public void setCreate_health_record(Integer create_health_record) {
        this.create_health_record = create_health_record;
    }

    public void setDose_remind(Integer dose_remind) {
        this.dose_remind = dose_remind;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getFamilyRelationImgSrcs.
     */
    public void setFamilyRelationImgSrcs(List<String> familyRelationImgSrcs) {
		this.familyRelationImgSrcs = familyRelationImgSrcs;
	}

	public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public void setFamily_memo(String family_memo) {
		this.family_memo = family_memo;
	}

	/**
	 * Stores whatever Img.addJBDomain returns for the given value, not the raw string. The
	 * two-argument overload below is the way to store a value untouched.
	 */
	public void setHead_thumb(String head_thumb) {
        this.head_thumb=Img.addJBDomain(head_thumb);
    }

    public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	public void setIdentity_type(Integer identity_type) {
        this.identity_type = identity_type;
    }

    public void setIs_bind(Integer is_bind) {
        this.is_bind = is_bind;
    }

    public void setMarital_state(String marital_state) {
        // A null stays null and any other value loses leading and trailing whitespace, so " single
        // " is stored as "single". The three member-name and mobile setters below work the same
        // way.
        this.marital_state = marital_state == null ? null : marital_state.trim();
    }

    public void setMember_mobile_no(String member_mobile_no) {
        this.member_mobile_no = member_mobile_no == null ? null : member_mobile_no.trim();
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name == null ? null : member_name.trim();
    }

    public void setMember_nick_name(String member_nick_name) {
        this.member_nick_name = member_nick_name == null ? null : member_nick_name.trim();
    }

    public void setMember_state(Integer member_state) {
        this.member_state = member_state;
    }

    public void setMember_user_id(String member_user_id) {
        this.member_user_id = member_user_id;
    }

    /**
     * Unlike setMember_mobile_no, this stores the number without trimming, so " 123" keeps its
     * leading space.
     */
    public void setMobile_no(String mobile_no) {
        this.mobile_no = mobile_no;
    }
    public void setOp_family_health_record(Integer op_family_health_record) {
        this.op_family_health_record = op_family_health_record;
    }

    public void setOp_my_health_record(Integer op_my_health_record) {
        this.op_my_health_record = op_my_health_record;
    }

    public void setRelation_type(Integer relation_type) {
        this.relation_type = relation_type;
    }

    public void setSee_family_health_record(Integer see_family_health_record) {
        this.see_family_health_record = see_family_health_record;
    }

    public void setSee_my_health_record(Integer see_my_health_record) {
        this.see_my_health_record = see_my_health_record;
    }

    public void setTimed_send_drug(Integer timed_send_drug) {
        this.timed_send_drug = timed_send_drug;
    }

    public void setUser_degree(Integer user_degree) {
        this.user_degree = user_degree;
    }

    public void setUser_height(BigDecimal user_height) {
        this.user_height = user_height;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_sex(String user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_weight(BigDecimal user_weight) {
        this.user_weight = user_weight;
    }

    public void setWork_property(Integer work_property) {
        this.work_property = work_property;
    }

    // Stores the value as given, without adding the image domain; the second argument is ignored.
    public void setHead_thumb(String head_thumb, Integer integer) {
        this.head_thumb = head_thumb;
    }

}

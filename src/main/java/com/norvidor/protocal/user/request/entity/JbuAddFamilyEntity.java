/*
 * Request entity that carries one related person's details as public fields, each also reachable
 * through a plain getter and setter, so code may read or write either way and both touch the same
 * state. A few fields start with values: the name, nickname and mobile strings as empty strings,
 * relation_type as 1, user_sex as the literal 男 and birth_day as the moment the object is built.
 * Every other field starts as null, and no accessor checks or converts anything, so the rules in
 * the field notes are left to whoever fills or receives the entity.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.Date;

public class JbuAddFamilyEntity extends RequestEntity {
	/*
	 * 联系人姓名（限汉字) 可空，成员关系是父母时，填写”爸爸”或”妈妈”作为联系人的默认姓名
	 */
	public String member_name = "";
	
	/*
	 * 联系人昵称 四种关系可空，主账号直接关联微信或QQ账号时，默认将微信或QQ账号的
	 */
	public String member_nick_name = "";

	/**
	 * 联系人手机号码（平台暂用于发送手机号验证码) 四种关系可空， 主账号直接关联微信或QQ账号时，默认将微信或QQ账号的绑定手机号作为联系人的手机号码。
	 * 注意：成员关系为（1,父母、2配偶、4子女）时，手机号码不能与对应关系成员的手机号码重复
	 */
	public String member_mobile_no = "";
	
	/**
	 * 联系人和主账号的关系（1,父母、2配偶、3本人、4子女、5兄弟 姐妹、6爷爷，7奶奶、8外公、9外婆、10，其他
	 */
	public int relation_type = 1;
	
	/**
	 * 联系人生日日期(公历） 可空，成员关系为（1,父母、4子女）时， 默认联系人的生日日期为2000-01-01
	 */
	public Date birth_day = new Date();
	
	/**
	 * 联系人生理性别 四种关系可空 注意：成员关系为（1,父母、4子女）时，
	 * 
	 * 此属性只能赋值为相反， 用于验证父母和子女的手机号码是否唯一
	 */
	public String user_sex = "男";
	
	/**
	 * 证件类型（1：二代身份证；2：护照；3：港澳通行证；4：台湾通行证 四种关系可空 此参数与证件号码需同填， 否则将以此次申请的值为准
	 */
	public Integer identity_type = null;
	
	/**
	 * 证件号码 四种关系可空 此参数与证件类型需同填， 否则将以此次申请的值为准 (手机不用设置)
	 */
	public String identity_no = null;
	
	/**
	 * 生日提醒 （0 关闭/1 开启）
	 */
	public Integer birthday_remind = null;
	
	/**
	 * 吃药提醒 （0 关闭/1 开启）
	 */
	public Integer dose_remind = null;
	
	/**
	 * 定时送药
	 */
	public Integer timed_send_drug = null;
	
	/**
	 * 查看我的健康档案 (0,否/1,是)
	 */
	public Integer see_my_health_record = null;
	
	/**
	 * 操作我的健康档案 (0,否/1,是)
	 */
	public Integer op_my_health_record = null;
	
	/**
	 * 成员头像
	 */
	public String head_thumb = null;
	
	/**
	 * 婚姻状态（0 单身，1，已婚，2，离婚
	 */
	public String marital_state = null;
	
	/**
	 * 职业属性（1 白领，2，蓝领，3，学生
	 */
	public Integer work_property = null;
	
	/**
	 * 文化程度 (1: 小学   2: 初中  3: 高中   4: 大专   5: 本科  6: 硕士   7: 博士)
	 */
	public Integer user_degree = null;
	
	/**
	 * 身高 （单位：cm）
	 */
	public Float user_height = null;

	/**
	 * Overrides the RequestEntity hook with an empty body, so calling it on this entity changes no
	 * field.
	 */
	@Override
	public void makeTest() {
		
	}

	/**
	 * Returns the stored Date object itself, not a copy, so changing it through the result also
	 * changes this entity's birth_day.
	 */
	public Date getBirth_day() {
		return birth_day;
	}

	public Integer getBirthday_remind() {
		return birthday_remind;
	}

	public Integer getDose_remind() {
		return dose_remind;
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

	public Integer getOp_my_health_record() {
		return op_my_health_record;
	}

	/**
	 * Returns the primitive relation value; because the field is an int it can never be null and
	 * reads 1 when no setter has run.
	 */
	public int getRelation_type() {
		return relation_type;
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

	public Float getUser_height() {
		return user_height;
	}

	/**
	 * Returns 男 unless setUser_sex or a direct field write replaced it; null is possible if a
	 * caller stored null.
	 */
	public String getUser_sex() {
		return user_sex;
	}

	public Integer getWork_property() {
		return work_property;
	}

	/**
	 * Keeps the passed Date by reference; passing null drops the construction-time date, and later
	 * changes to the caller's Date show through here.
	 */
	public void setBirth_day(Date birth_day) {
		this.birth_day = birth_day;
	}

	public void setBirthday_remind(Integer birthday_remind) {
		this.birthday_remind = birthday_remind;
	}

	public void setDose_remind(Integer dose_remind) {
		this.dose_remind = dose_remind;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setIdentity_no(String identity_no) {
		this.identity_no = identity_no;
	}

	/**
	 * Sets only the document type; identity_no is a separate field that this call does not touch,
	 * so a caller filling both must also call setIdentity_no.
	 */
	public void setIdentity_type(Integer identity_type) {
		this.identity_type = identity_type;
	}

	public void setMarital_state(String marital_state) {
		this.marital_state = marital_state;
	}

	public void setMember_mobile_no(String member_mobile_no) {
		this.member_mobile_no = member_mobile_no;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public void setMember_nick_name(String member_nick_name) {
		this.member_nick_name = member_nick_name;
	}

	public void setOp_my_health_record(Integer op_my_health_record) {
		this.op_my_health_record = op_my_health_record;
	}

	/**
	 * Stores any int with no range check, so values outside the listed relation codes, such as 0
	 * or 11, are kept as given.
	 */
	public void setRelation_type(int relation_type) {
		this.relation_type = relation_type;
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

	/**
	 * Takes a boxed Float, so null is allowed and leaves the height unset, while a value such as
	 * 172.5f is stored exactly as given.
	 */
	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}
}

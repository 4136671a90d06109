/*
 * Request entity for a user's profile details in which every field starts as null and stays so
 * until a caller sets it. The fields are public and also reachable through plain accessors, none
 * of which checks or converts a value. Numeric items use boxed Integer and Float types, which lets
 * them hold null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.Date;

public class JbuModifyUserEntity extends RequestEntity {
	/**
	 * 真实姓名
	 */
	public String real_name = null;

	/**
	 * 用户昵称
	 */
	public String nick_name = null;

	/**
	 * 用户头像
	 */
	public String head_thumb = null;
	
	/**
	 * 省编号
	 */
	public Integer province_id = null;
	
	/**
	 * 城市编号
	 */
	public Integer city_id = null;
	
	/**
	 * 县/区编号
	 */
	public Integer county_id = null;

	/**
	 * 用户详细地址
	 */
	public String user_addr = null;

	/**
	 * 生理性别
	 */
	public String user_sex = null;

	/**
	 * 生日日期
	 */
	public Date birth_day = null;

	/**
	 * 婚姻状态
	 */
	public String marital_state = null;

	/**
	 * 个性签名
	 */
	public String user_sign = null;

	/**
	 * 身高
	 */
	public Float user_height = null;

	/**
	 * 体重
	 */
	public Float user_weight = null;
	
	/**
	 * 文化程度（1: 小学   2: 初中  3: 高中   4: 大专   5: 本科  6: 硕士   7: 博士）
	 */
	public Integer user_degree = null;

	/**
	 * 职业属性（1 白领，2，蓝领，3，学生
	 */
	public Integer work_property = null;

	/**
	 * Empty override; every profile field stays null.
	 */
	@Override
	public void makeTest() {

	}

	/**
	 * Returns the stored Date itself, so changes made through the result reach this entity.
	 */
	public Date getBirth_day() {
		return birth_day;
	}

	public Integer getCity_id() {
		return city_id;
	}

	public Integer getCounty_id() {
		return county_id;
	}

	public String getHead_thumb() {
		return head_thumb;
	}

	public String getMarital_state() {
		return marital_state;
	}

	public String getNick_name() {
		return nick_name;
	}
	

	public Integer getProvince_id() {
		return province_id;
	}

	public String getReal_name() {
		return real_name;
	}

	public String getUser_addr() {
		return user_addr;
	}

	public Integer getUser_degree() {
		return user_degree;
	}

	public Float getUser_height() {
		return user_height;
	}

	public String getUser_sex() {
		return user_sex;
	}

	public String getUser_sign() {
		return user_sign;
	}

	public Float getUser_weight() {
		return user_weight;
	}

	public Integer getWork_property() {
		return work_property;
	}

	/**
	 * Keeps the caller's Date by reference, so later changes to that object alter the stored
	 * birthday.
	 */
	public void setBirth_day(Date birth_day) {
		this.birth_day = birth_day;
	}


	/**
	 * Sets only city_id; province_id and county_id are separate fields that this call neither
	 * fills nor clears.
	 */
	public void setCity_id(Integer city_id) {
		this.city_id = city_id;
	}

	public void setCounty_id(Integer county_id) {
		this.county_id = county_id;
	}

	public void setHead_thumb(String head_thumb) {
		this.head_thumb = head_thumb;
	}

	public void setMarital_state(String marital_state) {
		this.marital_state = marital_state;
	}

	public void setNick_name(String nick_name) {
		this.nick_name = nick_name;
	}

	public void setProvince_id(Integer province_id) {
		this.province_id = province_id;
	}

	public void setReal_name(String real_name) {
		this.real_name = real_name;
	}

	public void setUser_addr(String user_addr) {
		this.user_addr = user_addr;
	}

	/**
	 * Any Integer is kept, including values outside the 1 to 7 listed in the field note.
	 */
	public void setUser_degree(Integer user_degree) {
		this.user_degree = user_degree;
	}

	/**
	 * Stored as given with no range check; null clears a height set earlier.
	 */
	public void setUser_height(Float user_height) {
		this.user_height = user_height;
	}

	public void setUser_sex(String user_sex) {
		this.user_sex = user_sex;
	}

	public void setUser_sign(String user_sign) {
		this.user_sign = user_sign;
	}

	/**
	 * Same as setUser_height: the Float is kept unchanged and null is accepted.
	 */
	public void setUser_weight(Float user_weight) {
		this.user_weight = user_weight;
	}

	public void setWork_property(Integer work_property) {
		this.work_property = work_property;
	}
}

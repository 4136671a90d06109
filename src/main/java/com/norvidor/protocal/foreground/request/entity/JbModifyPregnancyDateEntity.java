/*
 * Holds the fields for changing a pregnancy due date: the due date text, the pregnancy record key,
 * a user id string and a remark, all private and null until set.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbModifyPregnancyDateEntity  extends RequestEntity{
	
	/**
	 * 预产期
	 */
	private String due_date;

	private String jbu_user_id;

	/**
	 * 孕期信息表主键
	 */
	private Integer pregnancy_id;

	/**
	 * 备注
	 */
	private String remark;

	public String getDue_date() {
		return due_date;
	}

	public String getJbu_user_id() {
		return jbu_user_id;
	}

	/**
	 * The record key is a boxed Integer, so it stays null rather than 0 when not supplied.
	 */
	public Integer getPregnancy_id() {
		return pregnancy_id;
	}

	public String getRemark() {
		return remark;
	}

	public void setDue_date(String due_date) {
		this.due_date = due_date;
	}

	public void setJbu_user_id(String jbu_user_id) {
		this.jbu_user_id = jbu_user_id;
	}

	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}

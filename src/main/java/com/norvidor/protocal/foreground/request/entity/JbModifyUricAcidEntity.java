/*
 * Carries the fields for modifying one uric acid record: record id, value, unit, input type, date,
 * time and remark. Each is public with a matching getter and setter, and all start null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbModifyUricAcidEntity extends RequestEntity {
	
	/**
	 * 输入方式
	 */	
	public Integer input_type;

	/**
	 * Date and time are separate strings whose format is not checked here.
	 */
	public String record_date;
	
	public String record_time;

	/**
	 * 单位
	 */
	public Integer record_unit;

	/**
	 * Boxed Float, so an absent value stays null. The number is stored as given, with no
	 * conversion by record_unit.
	 */
	public Float record_value;

	public String remark;

	/**
	 * 尿酸id
	 */
	public String uric_acid_id;
	
	public Integer getInput_type() {
		return input_type;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getRecord_time() {
		return record_time;
	}

	public Integer getRecord_unit() {
		return record_unit;
	}

	public Float getRecord_value() {
		return record_value;
	}

	public String getRemark() {
		return remark;
	}

	public String getUric_acid_id() {
		return uric_acid_id;
	}

	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRecord_unit(Integer record_unit) {
		this.record_unit = record_unit;
	}

	public void setRecord_value(Float record_value) {
		this.record_value = record_value;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setUric_acid_id(String uric_acid_id) {
		this.uric_acid_id = uric_acid_id;
	}

}

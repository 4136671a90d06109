/*
 * Holds one blood-pressure reading as a bean of wrapper-typed fields. Its getters and setters are
 * plain and do no validation, so any field can be null and no setter trims or checks ranges. Gson
 * binds the id under the JSON key strId. Record date and time are kept as Strings while add_time
 * is a Date, so only add_time has a parsed form; the strings stay in whatever format the sender
 * used.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class BloodPressure implements Serializable {

	/**
	 * JSON key strId maps to blood_pressure_id; the id is a String, so no numeric conversion
	 * happens.
	 */
	@SerializedName("strId")
	private String blood_pressure_id;
	
	private Integer user_id;
	
	private String record_date;
	
	/**
	 * Pressures and heart rate are Short, holding only -32768 to 32767. Casting a larger int into
	 * them wraps around, e.g. (short) 40000 is -25536.
	 */
	private Short diastolic_pressure;
	
	private String evaluation_result;
	
	private Short heart_rate;
	
	private String record_time;
	
	private Integer record_state;
	
	private String remark;
	
	private Integer risk_grade;
	
	private Integer source_type;
	
	private Short systolic_pressure;
	
	private Integer task_score;
	
	/**
	 * add_time is a mutable java.util.Date, and the getter returns the same object, so changing it
	 * changes this record.
	 */
	private Date add_time;
	
	private Integer input_type;

	public Date getAdd_time() {
		return add_time;
	}

	public String getBlood_pressure_id() {
		return blood_pressure_id;
	}

	public Short getDiastolic_pressure() {
		return diastolic_pressure;
	}

	public String getEvaluation_result() {
		return evaluation_result;
	}

	public Short getHeart_rate() {
		return heart_rate;
	}

	public Integer getInput_type() {
		return input_type;
	}

	public String getRecord_date() {
		return record_date;
	}

	public Integer getRecord_state() {
		return record_state;
	}

	public String getRecord_time() {
		return record_time;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getRisk_grade() {
		return risk_grade;
	}

	public Integer getSource_type() {
		return source_type;
	}

	public Short getSystolic_pressure() {
		return systolic_pressure;
	}

	public Integer getTask_score() {
		return task_score;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

	public void setBlood_pressure_id(String blood_pressure_id) {
		this.blood_pressure_id = blood_pressure_id;
	}

	public void setDiastolic_pressure(Short diastolic_pressure) {
		this.diastolic_pressure = diastolic_pressure;
	}

	public void setEvaluation_result(String evaluation_result) {
		this.evaluation_result = evaluation_result;
	}

	public void setHeart_rate(Short heart_rate) {
		this.heart_rate = heart_rate;
	}

	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_state(Integer record_state) {
		this.record_state = record_state;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRisk_grade(Integer risk_grade) {
		this.risk_grade = risk_grade;
	}

	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}

	public void setSystolic_pressure(Short systolic_pressure) {
		this.systolic_pressure = systolic_pressure;
	}

	public void setTask_score(Integer task_score) {
		this.task_score = task_score;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}

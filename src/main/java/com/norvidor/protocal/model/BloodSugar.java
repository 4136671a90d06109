/*
 * Holds one blood-sugar reading as a bean with plain getters and setters and no validation or
 * trimming. Most fields are wrappers and read as null until set. medicine_remark and app_no are
 * primitive ints with defaults of -1 and 0, so they always return a number. The measured value is
 * a BigDecimal, stored beside the Integer sugar_unit and time_point fields. Gson binds the id
 * under the JSON key strId.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class BloodSugar implements Serializable {

	/**
	 * JSON key strId maps to blood_sugar_id, the same key BloodPressure uses for its id.
	 */
	@SerializedName("strId")
	private String blood_sugar_id;
	private Integer user_id;
	private String record_date;
	private String evaluation_result;
	private String food_remark;
	private Integer input_type;
	private String sport_remark;
	private String other_remark;
	/**
	 * insulin_remark is an Integer and can be null, whereas medicine_remark below is a primitive
	 * int that cannot.
	 */
	private Integer insulin_remark;
	/**
	 * Defaults to -1 instead of the int default 0, so an object whose setter was never called
	 * returns -1 from getMedicine_remark().
	 */
	private int medicine_remark = -1;
	private String record_time;
	private Integer record_state;
	private String remark;
	private Integer risk_grade;
	private Integer source_type;
	private Integer sugar_unit;
	private Integer task_score;
	private Integer time_point;
	/**
	 * BigDecimal keeps the exact decimal. equals compares scale too, so 5.6 and 5.60 are unequal
	 * under equals but equal under compareTo.
	 */
	private BigDecimal record_value;
	private Date add_time;
	/**
	 * Primitive int defaulting to 0, so getApp_no() never returns null.
	 */
	private int app_no = 0;

	public Date getAdd_time() {
		return add_time;
	}

	public int getApp_no() {
		return app_no;
	}

	public String getBlood_sugar_id() {
		return blood_sugar_id;
	}

	public String getEvaluation_result() {
		return evaluation_result;
	}

	public String getFood_remark() {
		return food_remark;
	}

	public Integer getInput_type() {
		return input_type;
	}

	public Integer getInsulin_remark() {
		return insulin_remark;
	}

	public int getMedicine_remark() {
		return medicine_remark;
	}

	public String getOther_remark() {
		return other_remark;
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

	public BigDecimal getRecord_value() {
		return record_value;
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

	public String getSport_remark() {
		return sport_remark;
	}

	public Integer getSugar_unit() {
		return sugar_unit;
	}

	public Integer getTask_score() {
		return task_score;
	}

	public Integer getTime_point() {
		return time_point;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

	public void setApp_no(int app_no) {
		this.app_no = app_no;
	}

	public void setBlood_sugar_id(String blood_sugar_id) {
		this.blood_sugar_id = blood_sugar_id;
	}

	public void setEvaluation_result(String evaluation_result) {
		this.evaluation_result = evaluation_result;
	}

	public void setFood_remark(String food_remark) {
		this.food_remark = food_remark;
	}

	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}

	public void setInsulin_remark(Integer insulin_remark) {
		this.insulin_remark = insulin_remark;
	}

	/**
	 * Takes a primitive, so passing a null Integer here unboxes it and throws NullPointerException
	 * before the call.
	 */
	public void setMedicine_remark(int medicine_remark) {
		this.medicine_remark = medicine_remark;
	}

	public void setOther_remark(String other_remark) {
		this.other_remark = other_remark;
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

	public void setRecord_value(BigDecimal record_value) {
		this.record_value = record_value;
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

	public void setSport_remark(String sport_remark) {
		this.sport_remark = sport_remark;
	}

	public void setSugar_unit(Integer sugar_unit) {
		this.sugar_unit = sugar_unit;
	}

	public void setTask_score(Integer task_score) {
		this.task_score = task_score;
	}

	public void setTime_point(Integer time_point) {
		this.time_point = time_point;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}

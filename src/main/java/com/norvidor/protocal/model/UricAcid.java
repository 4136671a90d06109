/*
 * Serializable record of one uric acid reading: the measured value and its unit code, record dates
 * and times, who added it and how, evaluation text, risk grade, task score and some user details.
 * Gson maps the id field to the JSON key "strId", and the String setters for add_user_id,
 * evaluation_result and remark trim their input.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UricAcid implements Serializable {
	private Date add_time;
	private String add_user_id;
	private String evaluation_result;
	/**
	 * The codes in input_type, record_state, record_unit, risk_grade and source_type are Byte
	 * wrappers and stay null until set; nothing here limits which codes are allowed.
	 */
	private Byte input_type;
	private Date record_date;
	private Byte record_state;
	private Date record_time;
	private Byte record_unit;
	/**
	 * record_value is a BigDecimal, so the reading keeps its exact decimal digits; record_unit is
	 * stored separately and no conversion between units happens here.
	 */
	private BigDecimal record_value;
	private String remark;
	private Byte risk_grade;
	private Byte source_type;
	private Integer task_score;
	/**
	 * With Gson, this field is written and read under the key "strId" instead of its field name;
	 * other fields keep their own names by default.
	 */
	@SerializedName("strId")
	private String uric_acid_id;
	/**
	 * user_height and user_sex are primitive ints, so they default to 0 and cannot hold null,
	 * unlike user_id, which is an Integer.
	 */
	private int user_height;
	private Integer user_id;
	private int user_sex;

	public Date getAdd_time() {
		return this.add_time;
	}

	public String getAdd_user_id() {
		return this.add_user_id;
	}

	public String getEvaluation_result() {
		return this.evaluation_result;
	}

	public Byte getInput_type() {
		return this.input_type;
	}

	public Date getRecord_date() {
		return this.record_date;
	}

	public Byte getRecord_state() {
		return this.record_state;
	}

	public Date getRecord_time() {
		return this.record_time;
	}

	public Byte getRecord_unit() {
		return this.record_unit;
	}

	public BigDecimal getRecord_value() {
		return this.record_value;
	}

	public String getRemark() {
		return this.remark;
	}

	public Byte getRisk_grade() {
		return this.risk_grade;
	}

	public Byte getSource_type() {
		return this.source_type;
	}

	public Integer getTask_score() {
		return this.task_score;
	}

	public String getUric_acid_id() {
		return this.uric_acid_id;
	}

	public int getUser_height() {
		return this.user_height;
	}

	public Integer getUser_id() {
		return this.user_id;
	}

	public int getUser_sex() {
		return this.user_sex;
	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

	/**
	 * Trims both ends, e.g. " 42 " becomes "42"; null stays null.
	 */
	public void setAdd_user_id(String add_user_id) {
		if (add_user_id == null) {
			add_user_id = null;
		} else {
			add_user_id = add_user_id.trim();
		}
		this.add_user_id = add_user_id;
	}

	public void setEvaluation_result(String evaluation_result) {
		if (evaluation_result == null) {
			evaluation_result = null;
		} else {
			evaluation_result = evaluation_result.trim();
		}
		this.evaluation_result = evaluation_result;
	}

	public void setInput_type(Byte input_type) {
		this.input_type = input_type;
	}

	public void setRecord_date(Date record_date) {
		this.record_date = record_date;
	}

	public void setRecord_state(Byte record_state) {
		this.record_state = record_state;
	}

	public void setRecord_time(Date record_time) {
		this.record_time = record_time;
	}

	public void setRecord_unit(Byte record_unit) {
		this.record_unit = record_unit;
	}

	public void setRecord_value(BigDecimal record_value) {
		this.record_value = record_value;
	}

	public void setRemark(String remark) {
		if (remark == null) {
			remark = null;
		} else {
			remark = remark.trim();
		}
		this.remark = remark;
	}

	public void setRisk_grade(Byte risk_grade) {
		this.risk_grade = risk_grade;
	}

	public void setSource_type(Byte source_type) {
		this.source_type = source_type;
	}

	public void setTask_score(Integer task_score) {
		this.task_score = task_score;
	}

	/**
	 * Stores the id untrimmed, unlike the trimming setters above.
	 */
	public void setUric_acid_id(String uric_acid_id) {
		this.uric_acid_id = uric_acid_id;
	}

	public void setUser_height(int user_height) {
		this.user_height = user_height;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}

	public void setUser_sex(int user_sex) {
		this.user_sex = user_sex;
	}
}

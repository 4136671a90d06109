/*
 * Carries the fields for modifying one blood pressure record: record id, systolic and diastolic
 * pressure, heart rate, input type, date, time and remark. Every field is a public reference type
 * with a matching getter and setter, so each is null until set, and the accessors pass values
 * through with no checks or conversion.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbModifyBloodPressureEntity extends RequestEntity {

	public String blood_pressure_id;

	/**
	 * Boxed Integers let an unset pressure or heart rate stay null instead of reading as 0.
	 */
	public Integer diastolic_pressure;

	public Integer heart_rate;

	/**
	 * 输入方式
	 */
	public Integer input_type;

	/**
	 * Date and time are separate plain strings, and no format is checked here.
	 */
	public String record_date;

	public String record_time;

	public String remark;

	public Integer systolic_pressure;

	public String getBlood_pressure_id() {
		return blood_pressure_id;
	}

	public Integer getDiastolic_pressure() {
		return diastolic_pressure;
	}

	public Integer getHeart_rate() {
		return heart_rate;
	}

	public Integer getInput_type() {
		return input_type;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getRecord_time() {
		return record_time;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getSystolic_pressure() {
		return systolic_pressure;
	}

	public void setBlood_pressure_id(String blood_pressure_id) {
		this.blood_pressure_id = blood_pressure_id;
	}

	public void setDiastolic_pressure(Integer diastolic_pressure) {
		this.diastolic_pressure = diastolic_pressure;
	}

	public void setHeart_rate(Integer heart_rate) {
		this.heart_rate = heart_rate;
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

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSystolic_pressure(Integer systolic_pressure) {
		this.systolic_pressure = systolic_pressure;
	}

	@Override
	public void makeTest() {
	}

}

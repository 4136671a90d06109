/*
 * Request entity carrying one sleep record: deep and light sleep amounts, a record date, a sleep
 * id, and input and source type codes. Every field is private with a plain getter and setter and
 * starts at Java's default of 0 or null. There is no makeTest override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【同步手表睡眠记录】的请求
 * 
 */
public class JbGetSleepsListEntity extends RequestEntity {
	/**
	 * deep_sleep and light_sleep are plain ints, and no unit or range is enforced here.
	 */
	private int		deep_sleep;
	private int		input_type; // 输入类型
	private int		light_sleep;
	/**
	 * The setter does not check the yyyy-MM-dd format, so any string is stored.
	 */
	private String	record_date; // 记录日期 yyyy-MM-dd
	private String	sleep_id;
	private int		source_type; // 1 :app用户原始数据 2：智能检测（腕表）

	public int getDeep_sleep() {
		return deep_sleep;
	}

	public int getInput_type() {
		return input_type;
	}

	public int getLight_sleep() {
		return light_sleep;
	}

	public String getRecord_date() {
		return record_date;
	}

	public String getSleep_id() {
		return sleep_id;
	}

	public int getSource_type() {
		return source_type;
	}

	public void setDeep_sleep(int deep_sleep) {
		this.deep_sleep = deep_sleep;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setLight_sleep(int light_sleep) {
		this.light_sleep = light_sleep;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setSleep_id(String sleep_id) {
		this.sleep_id = sleep_id;
	}

	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}

}

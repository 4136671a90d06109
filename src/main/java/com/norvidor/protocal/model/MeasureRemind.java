/*
 * Holds one self-test reminder: the measurement and its type, an image, a user name, a start date
 * kept as text, a list of reminder times, an interval and a state. Every setter stores its value
 * as given, with no trimming or checks. Being Serializable lets it pass through Java
 * serialization.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;
import java.util.List;

/**
 * 自测提醒
 * 
 */
public class MeasureRemind implements Serializable{
	
	private String measure_remind_id;
	
	private String jbfc_family_id;
	
	private Integer measure_type;
	
	private String img_src;
	
	private String measure_name;
	
	private String dose_user_name;
	
	/**
	 * Held as a String, so its format is whatever the producer supplies; nothing in this class
	 * parses or validates it.
	 */
	private String start_date;
	
	/**
	 * Starts null, not empty. The getter hands out this list and the setter keeps the caller's
	 * list, so a change on either side shows up here. Java serialization of this object succeeds
	 * only if the list object held here is itself serializable.
	 */
	private List<String> remind_time;
	
	/**
	 * An Integer, so a missing interval reads null and must be checked before unboxing.
	 */
	private Integer remind_interval;
	
	private Integer state;

	public String getDose_user_name() {
		return dose_user_name;
	}

	public String getImg_src() {
		return img_src;
	}

	public String getJbfc_family_id() {
		return jbfc_family_id;
	}

	public String getMeasure_name() {
		return measure_name;
	}

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public Integer getMeasure_type() {
		return measure_type;
	}

	public Integer getRemind_interval() {
		return remind_interval;
	}

	public List<String> getRemind_time() {
		return remind_time;
	}

	public String getStart_date() {
		return start_date;
	}

	public Integer getState() {
		return state;
	}

	public void setDose_user_name(String dose_user_name) {
		this.dose_user_name = dose_user_name;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public void setJbfc_family_id(String jbfc_family_id) {
		this.jbfc_family_id = jbfc_family_id;
	}

	public void setMeasure_name(String measure_name) {
		this.measure_name = measure_name;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}

	public void setMeasure_type(Integer measure_type) {
		this.measure_type = measure_type;
	}

	public void setRemind_interval(Integer remind_interval) {
		this.remind_interval = remind_interval;
	}

	public void setRemind_time(List<String> remind_time) {
		this.remind_time = remind_time;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}

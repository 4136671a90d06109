/*
 * Holds one hospitalization record as a plain bean read and written through its getters and
 * setters. Gson fills and emits it, with the id taken from and written to the JSON key "strId"
 * instead of the field name. The setters for disease name, dose description, department and
 * hospital name trim their input and keep null as null; every other setter stores its value
 * unchanged. Gson writes fields directly rather than through setters, so values it parses keep any
 * surrounding whitespace.
 */
package com.norvidor.protocal.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Hospitalize {
	/**
	 * Gson maps this field only to the JSON key "strId", so JSON that carries the id under
	 * "hospitalize_id" leaves it null.
	 */
	@SerializedName("strId")
	private String hospitalize_id;

	private Integer hospitalize_type;

	private Integer user_id;

	private String hospital_name;
	
	private Date hos_date;

	private Date out_date;

	private String disease_name;

	private String divisional_case_no;

	private String dose_desc;
	
	private String hos_dept;

	private Integer source_type;

	private Integer hospitalize_from;

	private Integer deal_state;

	private Integer record_state;

	private Date add_time;

	private Date modify_time;

	private Integer modify_user_id;

	public Date getAdd_time() {
		return add_time;
	}

	public Integer getDeal_state() {
		return deal_state;
	}

	public String getDisease_name() {
		return disease_name;
	}

	public String getDivisional_case_no() {
		return divisional_case_no;
	}

	public String getDose_desc() {
		return dose_desc;
	}

	public Date getHos_date() {
		return hos_date;
	}
	
	public String getHos_dept() {
		return hos_dept;
	};

	public String getHospital_name() {
		return hospital_name;
	}

	public Integer getHospitalize_from() {
		return hospitalize_from;
	}

	public String getHospitalize_id() {
		return hospitalize_id;
	}

	public Integer getHospitalize_type() {
		return hospitalize_type;
	}

	public Date getModify_time() {
		return modify_time;
	}

	public Integer getModify_user_id() {
		return modify_user_id;
	}

	public Date getOut_date() {
		return out_date;
	}

	public Integer getRecord_state() {
		return record_state;
	}

	public Integer getSource_type() {
		return source_type;
	}

	public Integer getUser_id() {
		return user_id;
	}

	public void setAdd_time(Date add_time) {
		this.add_time = add_time;
	}

	public void setDeal_state(Integer deal_state) {
		this.deal_state = deal_state;
	}

	public void setDisease_name(String disease_name) {
		// Trims surrounding whitespace, e.g. "  flu " becomes "flu"; a null argument is stored as
		// null instead of causing a NullPointerException from trim.
		this.disease_name = disease_name == null ? null : disease_name.trim();
	}

	public void setDivisional_case_no(String divisional_case_no) {
		// Stored exactly as given, without the trimming the neighbouring text setters apply.
		this.divisional_case_no = divisional_case_no;
	}

	public void setDose_desc(String dose_desc) {
		this.dose_desc = dose_desc == null ? null : dose_desc.trim();
	}

	public void setHos_date(Date hos_date) {
		this.hos_date = hos_date;
	}
	
	public void setHos_dept(String hos_dept) {
		// Same trimming rule as the disease name: null passes through, other values lose leading
		// and trailing whitespace.
		this.hos_dept = hos_dept == null ? null : hos_dept.trim();
	};

	public void setHospital_name(String hospital_name) {
		this.hospital_name = hospital_name == null ? null : hospital_name
				.trim();
	}

	public void setHospitalize_from(Integer hospitalize_from) {
		this.hospitalize_from = hospitalize_from;
	}

	public void setHospitalize_id(String hospitalize_id) {
		// The id is stored untrimmed, so " 12" and "12" stay distinct values.
		this.hospitalize_id = hospitalize_id;
	}

	public void setHospitalize_type(Integer hospitalize_type) {
		this.hospitalize_type = hospitalize_type;
	}

	public void setModify_time(Date modify_time) {
		this.modify_time = modify_time;
	}

	public void setModify_user_id(Integer modify_user_id) {
		this.modify_user_id = modify_user_id;
	}

	public void setOut_date(Date out_date) {
		this.out_date = out_date;
	}

	public void setRecord_state(Integer record_state) {
		this.record_state = record_state;
	}

	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}

	public void setUser_id(Integer user_id) {
		this.user_id = user_id;
	}
}

/*
 * Request entity describing one dose reminder, held in public fields with plain accessors.
 * Defaults are filled at construction: family_id is the string 0, dose_num and dose_interval are
 * 1, sms_notice and dose_mode are 0, and the text fields are empty strings. dose_time is a new
 * empty ArrayList, and dose_remind_id alone starts as null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

import java.util.ArrayList;
import java.util.List;

public class JbuOpDoseRemindEntity extends RequestEntity {
	/** 家庭成员User_id(不填以自己的提醒为准) */
	public String family_id = "0";
	
	/** 吃药提醒ID，为空时不填 */
	public String dose_remind_id;
	
	/** 药品名称 */
	public String product_name = "";
	
	/** 药品图片地址 */
	public String img_src = "";
	
	/** 每次服用药品份数 */
	public int dose_num = 1;
	
	/** 每份数量单位 */
	public String unit_name = "";
	
	/** 药品服用每天提醒次数 */
	public int dose_interval = 1;
	
	/** 吃药提示（100字内） */
	public String dose_remark = "";
	
	/** 0：短信提醒，1：不短信提醒 */
	public int sms_notice = 0;
	
	/** 服药时间 */
	public List<String> dose_time = new ArrayList<String>();
	
	/** 服药开始日期 */
	public String start_date = "";
	
	/** 提醒模式 */
	public int dose_mode = 0;

	public int getDose_interval() {
		return dose_interval;
	}

	public int getDose_mode() {
		return dose_mode;
	}

	public int getDose_num() {
		return dose_num;
	}

	public String getDose_remark() {
		return dose_remark;
	}

	public String getDose_remind_id() {
		return dose_remind_id;
	}

	/**
	 * Returns the list itself, not a copy, so adding an element through the result changes this
	 * entity's dose_time.
	 */
	public List<String> getDose_time() {
		return dose_time;
	}

	public String getFamily_id() {
		return family_id;
	}

	public String getImg_src() {
		return img_src;
	}

	public String getProduct_name() {
		return product_name;
	}

	public int getSms_notice() {
		return sms_notice;
	}

	public String getStart_date() {
		return start_date;
	}

	public String getUnit_name() {
		return unit_name;
	}

	/**
	 * Stores any int, including 0 or negatives, unchecked.
	 */
	public void setDose_interval(int dose_interval) {
		this.dose_interval = dose_interval;
	}

	public void setDose_mode(int dose_mode) {
		this.dose_mode = dose_mode;
	}

	public void setDose_num(int dose_num) {
		this.dose_num = dose_num;
	}

	public void setDose_remark(String dose_remark) {
		this.dose_remark = dose_remark;
	}

	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}

	/**
	 * Replaces the list reference with the caller's list, which may be null; later changes to that
	 * list show through here.
	 */
	public void setDose_time(List<String> dose_time) {
		this.dose_time = dose_time;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setSms_notice(int sms_notice) {
		this.sms_notice = sms_notice;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setUnit_name(String unit_name) {
		this.unit_name = unit_name;
	}

	/**
	 * Empty override; the construction defaults stay as they are.
	 */
	@Override
	public void makeTest() {
		
	}
}

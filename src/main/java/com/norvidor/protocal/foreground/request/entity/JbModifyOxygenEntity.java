/*
 * Carries the fields for modifying one blood oxygen record: record id, family member id,
 * saturation, pulse rate, pi, input type, date, time and remark. Most fields pass through their
 * accessors unchanged. Only the member id is stored as an int and converted to and from a String.
 */
package com.norvidor.protocal.foreground.request.entity;

public class JbModifyOxygenEntity {
	/**
	 * 输入方式
	 */
	private Integer input_type;

	/**
	 * 家庭成员表主键
	 */
	private int member_user_id;

	/**
	 * 血氧id
	 */
	private String oxygen_id;

	private Double pi;

	/**
	 * 脉率
	 */
	private Double pr;

	/**
	 * 记录日期
	 */
	private String record_date;

	/**
	 * 记录时间
	 */
	private String record_time;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 血氧饱和度
	 */
	private Double spo2;

	public Integer getInput_type() {
		return input_type;
	}

    /**
     * Returns null only when the stored id is exactly 0, as after setMember_user_id(null). A
     * negative id such as -2 comes back as "-2".
     */
    public String getMember_user_id() {
        if (member_user_id == 0) {
            return null;
        }
        return String.valueOf(member_user_id);
    }

	public String getOxygen_id() {
		return oxygen_id;
	}

	public Double getPi() {
		return pi;
	}

	public Double getPr() {
		return pr;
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

	public Double getSpo2() {
		return spo2;
	}

	public void setInput_type(Integer input_type) {
		this.input_type = input_type;
	}

    /**
     * Integer.parseInt rejects non-numeric text with NumberFormatException, and null stores 0.
     */
    public void setMember_user_id(String member_user_id) {
        if (member_user_id == null) {
            this.member_user_id = 0;
        } else {
            this.member_user_id = Integer.parseInt(member_user_id);
        }
    }

	public void setOxygen_id(String oxygen_id) {
		this.oxygen_id = oxygen_id;
	}

	public void setPi(Double pi) {
		this.pi = pi;
	}

	public void setPr(Double pr) {
		this.pr = pr;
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

	public void setSpo2(Double spo2) {
		this.spo2 = spo2;
	}
}

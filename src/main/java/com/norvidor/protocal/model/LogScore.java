/*
 * Records one score log entry: two ids, a score amount, a time, a short type code and a remark.
 * The setters for both ids and the remark trim their input and keep null as null. The score, time
 * and type are stored as given.
 */
package com.norvidor.protocal.model;

import java.util.Date;

/**
 * 积分日志记录model
 * 
 */
public class LogScore {
	private String logId;

	private String mcId;

	/**
	 * An Integer, so an entry with no score reads null rather than 0, and unboxing it then throws
	 * a NullPointerException.
	 */
	private Integer score;

	private Date ltime;

	private Short type;

	private String remark;

	public String getLogId() {
		return logId;
	}

	public Date getLtime() {
		return ltime;
	}

	public String getMcId() {
		return mcId;
	}

	public String getRemark() {
		return remark;
	}

	public Integer getScore() {
		return score;
	}

	public Short getType() {
		return type;
	}

	public void setLogId(String logId) {
		this.logId = logId == null ? null : logId.trim();
	}

	public void setLtime(Date ltime) {
		this.ltime = ltime;
	}

	public void setMcId(String mcId) {
		this.mcId = mcId == null ? null : mcId.trim();
	}

	public void setRemark(String remark) {
		this.remark = remark == null ? null : remark.trim();
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public void setType(Short type) {
		this.type = type;
	}
}

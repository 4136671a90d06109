/*
 * Pairs a log time with a text value held in the field named not; both are stored and returned
 * unchanged.
 */
package com.norvidor.protocal.model;

import java.util.Date;

/**
 * 记录日志model
 * 
 */
public class Loggers {
	private Date logtime;

	private String not;

	public Date getLogtime() {
		return logtime;
	}

	public String getNot() {
		return not;
	}

	public void setLogtime(Date logtime) {
		this.logtime = logtime;
	}

	public void setNot(String not) {
		this.not = not;
	}
}

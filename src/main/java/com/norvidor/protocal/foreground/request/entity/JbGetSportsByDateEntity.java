/*
 * Request entity with a date string and a user id held as an int but exchanged as a string, with
 * an empty makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取某一天的运动列表】的请求
 * 
 */
public class JbGetSportsByDateEntity extends RequestEntity {
	private String	get_date	= "";
	private int		get_user_id;

	public String getGet_date() {
		return get_date;
	}

	public String getGet_user_id() {
		// Non-positive ids read back as "". For example, setting null stores 0 and reads back "",
		// while setting "8" reads back "8".
		return (get_user_id > 0) ? String.valueOf(get_user_id) : "";
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	public void setGet_user_id(String get_user_id) {
		// Non-null text must parse as an int, or NumberFormatException is thrown.
		this.get_user_id = (get_user_id == null) ? 0 : Integer.parseInt(get_user_id);
	}

	@Override
	public void makeTest() {

	}

}

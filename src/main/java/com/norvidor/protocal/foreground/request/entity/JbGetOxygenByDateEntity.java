/*
 * Request entity with a date string and a user id stored as an int. The getter returns an empty
 * string unless the id is positive.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetOxygenByDateEntity extends RequestEntity {
	private String	get_date;
	private int		get_user_id;

	public String getGet_date() {
		return get_date;
	}

	public String getGet_user_id() {
		// For example, setting "5" gives "5", while 0 or "-3" gives "".
		return (get_user_id > 0) ? String.valueOf(get_user_id) : "";
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	/**
	 * Requires parsable digit text; Integer.parseInt throws NumberFormatException for null or
	 * non-numeric input.
	 */
	public void setGet_user_id(String get_user_id) {
		this.get_user_id = Integer.parseInt(get_user_id);
	}
}

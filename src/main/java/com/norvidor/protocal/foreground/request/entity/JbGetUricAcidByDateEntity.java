/*
 * Request entity with a date string and a user id held as an int and exchanged as a string, with
 * an empty makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetUricAcidByDateEntity extends RequestEntity {
	private String	get_date	= "";
	private int		get_user_id;

	public String getGet_date() {
		return get_date;
	}

	public String getGet_user_id() {
		// Always returns the number as text, even for 0. For example, setting null stores 0 and
		// reads back "0", while setting "6" reads back "6".
		return String.valueOf(get_user_id);
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	public void setGet_user_id(String get_user_id) {
		// Non-null text must parse as an int, or Integer.parseInt throws NumberFormatException.
		this.get_user_id = (get_user_id == null) ? 0 : Integer.parseInt(get_user_id);
	}

	@Override
	public void makeTest() {

	}

}

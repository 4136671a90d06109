/*
 * Holds a user id and a single date for a weight-by-date query, with the id kept as an int but
 * exchanged as a String.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetWeightByDateEntity extends RequestEntity {

	private int get_user_id;

	/**
	 * Defaults to an empty string rather than null.
	 */
	private String get_date = "";

	public String getGet_date() {
		return get_date;
	}

    /**
     * Any id of 0 or below reads back as "", for example after setGet_user_id(null). An id of 7
     * returns "7".
     */
    public String getGet_user_id() {
        if (get_user_id <= 0) {
            return "";
        }
        return String.valueOf(get_user_id);
    }

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

    /**
     * Null stores 0, and non-numeric text makes Integer.parseInt throw NumberFormatException.
     */
    public void setGet_user_id(String get_user_id) {
        if (get_user_id == null) {
            this.get_user_id = 0;
        } else {
            this.get_user_id = Integer.parseInt(get_user_id);
        }
    }

	@Override
	public void makeTest() {
	}
}

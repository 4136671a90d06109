/*
 * Request entity for a date range, paging, user type and a user id. The id is held as an int but
 * exchanged as a string. No field has an initializer, so each starts at Java's default of null or
 * 0.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetOxygenListEntity extends RequestEntity {
	private String	end_date;
	private int		get_user_id;
	/**
	 * page_no and page_size start at 0 here rather than at a page 1 of 20 default, so paging comes
	 * only from what the caller sets.
	 */
	private int		page_no;
	private int		page_size;
	private String	start_date;
	private int		user_type;

	public String getEnd_date() {
		return end_date;
	}

	public String getGet_user_id() {
		// Non-positive ids come back as null; for example, 0 or -1 gives null and 9 gives "9".
		return (get_user_id > 0) ? String.valueOf(get_user_id) : null;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public String getStart_date() {
		return start_date;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public void setGet_user_id(String get_user_id) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text, so a digit
		// string must be passed.
		this.get_user_id = Integer.parseInt(get_user_id);
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}
}

/*
 * Request entity with paging and a user filter (page_no, page_size, get_user_id, user_type), each
 * with a plain getter and setter, plus an empty makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetCheckupListEntity extends RequestEntity {
	/**
	 * When the caller sets nothing, the defaults give page 1 with 20 items and user_type 0.
	 */
	private int		page_no		= 1;
	private int		page_size	= 20;
	/**
	 * This is an Integer rather than an int, so it can stay null until set, which keeps it
	 * distinct from any numeric id.
	 */
	private Integer	get_user_id	= null;
	private int		user_type	= 0;

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	@Override
	public void makeTest() {

	}
}

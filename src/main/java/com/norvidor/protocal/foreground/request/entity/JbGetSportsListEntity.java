/*
 * Request entity for a date range, paging, user id and user type. All fields are reference types
 * left null until set, so any field the caller skips stays null instead of taking a default. The
 * accessors pass values through unchanged, and makeTest is empty.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取运动记录】的请求
 * 
 */
public class JbGetSportsListEntity extends RequestEntity {
	private String	start_date	= null;
	private String	end_date	= null;

	/**
	 * Paging uses boxed Integers with no defaults. Unboxing a null from these getters into an int
	 * throws NullPointerException.
	 */
	private Integer	page_no		= null;
	private Integer	page_size	= null;

	/**
	 * get_user_id and user_type are Integers as well, so null stays distinct from 0.
	 */
	private Integer	get_user_id	= null;
	private Integer	user_type	= null;

	public String getEnd_date() {
		return end_date;
	}

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public String getStart_date() {
		return start_date;
	}

	public Integer getUser_type() {
		return user_type;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}

	@Override
	public void makeTest() {

	}
}

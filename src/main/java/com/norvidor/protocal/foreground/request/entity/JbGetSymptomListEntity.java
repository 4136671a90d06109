/*
 * Request entity with a body_id string and paging. All fields are public with plain accessors, and
 * there is no makeTest override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetSymptomListEntity extends RequestEntity {

	public String	body_id;				// 身体id
	/**
	 * page_no and page_size have no initializers, so both are 0 until set.
	 */
	public int page_no;
	public int page_size;

	public String getBody_id() {
		return body_id;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setBody_id(String body_id) {
		this.body_id = body_id;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

}

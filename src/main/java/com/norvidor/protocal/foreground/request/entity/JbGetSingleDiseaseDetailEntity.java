/*
 * Request entity naming one dis_id, with a get_flag selector and paging. All fields are public
 * with plain accessors, and makeTest is empty.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetSingleDiseaseDetailEntity extends RequestEntity {
	/**
	 * 疾病id
	 */
	public String	dis_id;
	/**
	 * 3 全部 1正文 2 药品
	 */
	public int		get_flag	= 3;
	/**
	 * The defaults ask for page 1 with 20 items, and get_flag starts at 3. None of these values is
	 * range-checked, so any int the caller sets is kept.
	 */
	public int		page_no		= 1;
	public int		page_size	= 20;

	public String getDis_id() {
		return dis_id;
	}

	public int getGet_flag() {
		return get_flag;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setDis_id(String dis_id) {
		this.dis_id = dis_id;
	}

	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	@Override
	public void makeTest() {

	}
}

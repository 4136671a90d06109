/*
 * Request entity for a paged family list in which page_no starts at 1 and page_size at 20, while
 * get_type and mc_no start as null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetFamilyListEntity extends RequestEntity {
	
	/**
	 * 页码
	 */
	public Integer page_no = 1;
	
	/**
	 * 获取记录条数
	 */
	public Integer page_size = 20;
	
	/**
	 * 获取家庭成员分类（1,依赖关系成员列表，2保险成员列表）
	 */
	public Integer get_type = null;
	
	/**
	 * 就医卡编号（当get_type=2时必传）
	 */
	public String mc_no = null;

	@Override
	public void makeTest() {
		
	}

	public Integer getGet_type() {
		return get_type;
	}

	public String getMc_no() {
		return mc_no;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public void setGet_type(Integer get_type) {
		this.get_type = get_type;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	/**
	 * Stores any Integer, including null or 0, without a check; with the defaults, a request asks
	 * for page 1 with 20 records.
	 */
	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
}

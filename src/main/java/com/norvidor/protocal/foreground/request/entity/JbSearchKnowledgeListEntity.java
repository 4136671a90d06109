/*
 * Holds a paged knowledge search request with a keyword, a flag and a type. The paging fields are
 * boxed Integers that start null, while the flag and type are primitive ints that start at 0.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbSearchKnowledgeListEntity extends RequestEntity {

	/**
	 * 分页 页数
	 */
	public Integer page_no;
	/**
	 * 分页 每页条数
	 */
	public Integer page_size;
	/**
	 * 查询标识
	 */
	public int search_flag;
	/**
	 * 搜索关键字
	 */
	public String search_key;
	/**
	 * 查询类型
	 */
	public int search_type;
	public Integer getPage_no() {
		return page_no;
	}
	public Integer getPage_size() {
		return page_size;
	}
	public int getSearch_flag() {
		return search_flag;
	}
	public String getSearch_key() {
		return search_key;
	}
	public int getSearch_type() {
		return search_type;
	}
	public void setPage_no(Integer pageNo) {
		this.page_no = pageNo;
	}
	public void setPage_size(Integer pageSize) {
		this.page_size = pageSize;
	}
	/**
	 * No range check is made: any int, including 0 and negatives, is stored as given, and 0
	 * matches the unset default.
	 */
	public void setSearch_flag(int searchFlag) {
		this.search_flag = searchFlag;
	}
	public void setSearch_key(String searchKey) {
		this.search_key = searchKey;
	}
	public void setSearch_type(int searchType) {
		this.search_type = searchType;
	}

	
}

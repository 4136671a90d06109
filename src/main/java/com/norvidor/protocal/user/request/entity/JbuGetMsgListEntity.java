/*
 * Request entity for a paged, filtered message list in which page_no starts at 1 and page_size at
 * 20, while is_read, msg_type_id and sort_order stay null until set.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetMsgListEntity extends RequestEntity {
	/**
	 * 消息阅读状态 (0,未读；1已读，不传为全部)
	 */
	public Integer is_read;

	/**
	 * 页码
	 */
	public Integer page_no = 1;

	/**
	 * 获取记录条数
	 */
	public Integer page_size = 20;

	/**
	 * 我的消息类型
	 */
	public Integer msg_type_id;
	
	/**
	 * 排序方式，DESC时间降序，ASC时间升序，默认为DESC
	 */
	public Integer sort_order;
	
	public Integer getMsg_type_id() {
		return msg_type_id;
	}

	public Integer getIs_read() {
		return is_read;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public Integer getSort_order() {
		return sort_order;
	}

	public void setMsg_type_id(Integer msg_type_id) {
		this.msg_type_id = msg_type_id;
	}

	/**
	 * Takes a boxed Integer, so null can be stored, leaving the read-state filter unset.
	 */
	public void setIs_read(Integer is_read) {
		this.is_read = is_read;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setSort_order(Integer sort_order) {
		this.sort_order = sort_order;
	}

	/**
	 * Empty override; it leaves the paging defaults as they are.
	 */
	@Override
	public void makeTest() {

	}

}

/*
 * Plain class, not a RequestEntity subclass, holding a message id and a type id as boxed Integers
 * that stay null until their setters run.
 */
package com.norvidor.protocal.user.request.entity;

/**
 * 删除我的消息实体
 *
 */
public class JbuDeleteMsgEntity {

	/**消息编号(不传为删除全部)*/
	private Integer msg_id;
	
	/**消息类型编号*/
	private Integer msg_type_id;

	public Integer getMsg_id() {
		return msg_id;
	}

	public Integer getMsg_type_id() {
		return msg_type_id;
	}

	public void setMsg_id(Integer msg_id) {
		this.msg_id = msg_id;
	}

	public void setMsg_type_id(Integer msg_type_id) {
		this.msg_type_id = msg_type_id;
	}
}

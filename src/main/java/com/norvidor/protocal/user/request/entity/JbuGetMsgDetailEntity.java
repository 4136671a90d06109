/*
 * Request entity naming one message by msg_id, which starts at -1 because the int cannot be null,
 * and by get_flag, which starts as null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetMsgDetailEntity extends RequestEntity {

	/**
	 * 消息ID
	 */
	public int msg_id = -1;
	
	/**
	 * 表示获取网页信息的方式(type=1HTML格式 type=0文本格式)
	 */
	public String get_flag = null;
	
	public String getGet_flag() {
		return get_flag;
	}

	public int getMsg_id() {
		return msg_id;
	}

	public void setGet_flag(String get_flag) {
		this.get_flag = get_flag;
	}

	public void setMsg_id(int msg_id) {
		this.msg_id = msg_id;
	}

	@Override
	public void makeTest() {
		
	}
}

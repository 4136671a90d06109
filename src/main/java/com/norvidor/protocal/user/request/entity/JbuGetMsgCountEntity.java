/*
 * Request entity with no fields of its own; makeTest is empty.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 获取我的消息数量
 *
 */
public class JbuGetMsgCountEntity extends RequestEntity {

	@Override
	public void makeTest() {
		
	}
}

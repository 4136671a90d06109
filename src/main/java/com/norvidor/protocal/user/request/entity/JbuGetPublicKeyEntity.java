/*
 * Request entity for an account lookup in which user_kind starts at 0 as a primitive int and
 * user_name as an empty string, both reachable through public fields or plain accessors.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetPublicKeyEntity extends RequestEntity {

	/**
	 * 账号类型（0,平台自身用户账号，1,关联用户账号）
	 */
	public int user_kind = 0;

	/**
	 * 登录账号（平台自身用户账号有效） 根据账号类型填写用户账号或通行证
	 */
	public String user_name = "";

	@Override
	public void makeTest() {

	}

	public int getUser_kind() {
		return user_kind;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setUser_kind(int user_kind) {
		this.user_kind = user_kind;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
}

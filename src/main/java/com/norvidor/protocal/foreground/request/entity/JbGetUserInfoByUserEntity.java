/*
 * Carries one user id for a user-info request, and the public int holds -1 until setGet_user_id
 * stores another value.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetUserInfoByUserEntity extends RequestEntity{

	public int get_user_id = -1;

	public int getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(int get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {
	}
	
	
}

/*
 * Request entity whose only field is an optional get_user_id, null until set, passed through a
 * plain getter and setter.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetEvaluationListEntity extends RequestEntity {

	private Integer	get_user_id	= null;

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {

	}

}

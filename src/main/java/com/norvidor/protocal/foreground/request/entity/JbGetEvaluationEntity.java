/*
 * Request entity naming an evaluation kind and an optional user, with plain accessors and an empty
 * makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetEvaluationEntity extends RequestEntity {
	/**
	 * 种类 0是血压 1是血脂
	 */
	public int		eval_type	= -1;
	/**
	 * This stays null until setGet_user_id is called. Unless set, eval_type keeps -1, which lies
	 * outside its documented 0 and 1.
	 */
	private Integer	get_user_id	= null;

	public int getEval_type() {
		return eval_type;
	}

	public Integer getGet_user_id() {
		return get_user_id;
	}

	public void setEval_type(int eval_type) {
		this.eval_type = eval_type;
	}

	public void setGet_user_id(Integer get_user_id) {
		this.get_user_id = get_user_id;
	}

	@Override
	public void makeTest() {

	}
}

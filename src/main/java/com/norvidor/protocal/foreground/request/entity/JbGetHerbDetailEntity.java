/*
 * Request entity carrying one herb_id int, which is 0 until set, with plain accessors and an empty
 * makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetHerbDetailEntity extends RequestEntity {

	public int	herb_id	= 0;

	public int getHerb_id() {
		return herb_id;
	}

	public void setHerb_id(int herb_id) {
		this.herb_id = herb_id;
	}

	@Override
	public void makeTest() {

	}
}

/*
 * Wraps one weight record id as a public String with accessors. It is null until set and passes
 * through unchanged.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetWeightDetailEntity extends RequestEntity {

	public String weight_id;

	public String getWeight_id() {
		return weight_id;
	}

	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
	}

	@Override
	public void makeTest() {
	}
}

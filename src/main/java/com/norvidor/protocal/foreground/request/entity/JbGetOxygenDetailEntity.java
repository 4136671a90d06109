/*
 * Request entity holding a single oxygen_id string, stored and returned unchanged, with no
 * makeTest override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetOxygenDetailEntity extends RequestEntity {

	private String	oxygen_id;

	public String getOxygen_id() {
		return oxygen_id;
	}

	public void setOxygen_id(String oxygen_id) {
		this.oxygen_id = oxygen_id;
	}
}

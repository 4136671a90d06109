/*
 * Carries a single uric_acid_id string as a request entity, with no checks on it and an empty
 * makeTest override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbDeleteUricAcidEntity extends RequestEntity {

	public String	uric_acid_id;

	public String getUric_acid_id() {
		return uric_acid_id;
	}

	public void setUric_acid_id(String uric_acid_id) {
		this.uric_acid_id = uric_acid_id;
	}

	@Override
	public void makeTest() {

	}
}

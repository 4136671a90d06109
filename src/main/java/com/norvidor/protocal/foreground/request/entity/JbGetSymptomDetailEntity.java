/*
 * Request entity carrying one public sym_id string, with plain accessors and an empty makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetSymptomDetailEntity extends RequestEntity {
	public String	sym_id;

	public String getSym_id() {
		return sym_id;
	}

	public void setSym_id(String sym_id) {
		this.sym_id = sym_id;
	}

	@Override
	public void makeTest() {

	}

}

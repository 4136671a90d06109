/*
 * Request entity identifying one family record by family_id, a public string that is null until a
 * caller sets it.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuDeleteFamilyEntity extends RequestEntity {
	
	/**
	 * 依赖用户编号
	 */
	public String family_id;

	@Override
	public void makeTest() {
		
	}

	public String getFamily_id() {
		return family_id;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}
}

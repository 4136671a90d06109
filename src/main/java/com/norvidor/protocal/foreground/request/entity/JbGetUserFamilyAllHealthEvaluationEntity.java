/*
 * Holds one date parameter for a family health evaluation request, and get_date defaults to an
 * empty string, not null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbGetUserFamilyAllHealthEvaluationEntity extends RequestEntity {

	public String get_date = "";
	public String getGet_date() {
		return get_date;
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	
	@Override
	public void makeTest() {
	}

}

/*
 * Carries one case number for fetching case images, either the main claim case number or a split
 * one. Unlike the neighbouring requests, its field is private and is reachable only through the
 * getter and setter.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class EbGetCaseImageEntity extends RequestEntity {
	/**<b>字段描述：</b>理赔案件号，或者拆分案件号*/
	private String divisionalCaseNo;
	public String getDivisionalCaseNo() {
		return divisionalCaseNo;
	}
	public void setDivisionalCaseNo(String divisionalCaseNo) {
		this.divisionalCaseNo = divisionalCaseNo;
	}

	

}

/*
 * Holds one mc_no string for the bank-account lookup. It starts as an empty string rather than
 * null, and makeTest does nothing.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 获取银行账号
 */
public class EbGetBankAccountEntity extends RequestEntity {
	
	public String mc_no = "";

	public String getMc_no() {
		return mc_no;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	@Override
	public void makeTest() {

	}
}

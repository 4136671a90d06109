/*
 * Wraps one claim case number string in a request. Nothing here enforces the non-empty rule stated
 * on the field.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class EbDeleteCaseEntity extends RequestEntity {
	/**<b>字段描述：</b>理赔案件号，形如 -- 12345678，不能为空*/
	public String caseNo;

	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo) {
		this.caseNo = caseNo;
	}

	

}

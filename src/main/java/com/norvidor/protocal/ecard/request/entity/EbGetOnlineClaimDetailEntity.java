/*
 * Carries the boxed claim-report id for a report detail lookup. It starts null, so an unset
 * request carries no id, and makeTest is an empty override.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	获取报案详情
 */
public class EbGetOnlineClaimDetailEntity extends RequestEntity {
	
	public Integer onlineClaimId = null;

	public Integer getOnlineClaimId() {
		return onlineClaimId;
	}

	public void setOnlineClaimId(Integer onlineClaimId) {
		this.onlineClaimId = onlineClaimId;
	}

	@Override
	public void makeTest() {

	}

}

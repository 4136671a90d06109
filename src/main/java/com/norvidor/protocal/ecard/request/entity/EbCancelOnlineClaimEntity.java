/*
 * Carries the single claim-report id used to cancel a report. The id is a boxed Integer that
 * starts as null, so a request whose id was never set carries null.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	取消 报案
 */
public class EbCancelOnlineClaimEntity extends RequestEntity {
	
	public Integer onlineClaimId = null;

	public Integer getOnlineClaimId() {
		return onlineClaimId;
	}

	public void setOnlineClaimId(Integer onlineClaimId) {
		this.onlineClaimId = onlineClaimId;
	}

	/**
	 * Overrides the base class hook with an empty body, so calling it leaves the id untouched.
	 */
	@Override
	public void makeTest() {

	}
}

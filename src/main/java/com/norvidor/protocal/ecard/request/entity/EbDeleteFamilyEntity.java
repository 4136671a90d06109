/*
 * Carries identifiers for deleting a family member: mcId and smemberId as strings, and memberId as
 * a boxed Integer that stays null until set. The accessors only copy values in and out and check
 * neither presence nor consistency among the three.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	删除家庭成员
 */
public class EbDeleteFamilyEntity extends RequestEntity {
	
	public String mcId;
	public Integer memberId = null;
	public String smemberId;
	public String getMcId() {
		return mcId;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public String getSmemberId() {
		return smemberId;
	}
	public void setMcId(String mcId) {
		this.mcId = mcId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public void setSmemberId(String smemberId) {
		this.smemberId = smemberId;
	}

	
}

/*
 * Request entity with a family id and a member id stored as an int. Its memberuserid accessors
 * turn null into 0 and turn 0 back into null.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取最最新的事项提醒列表】的请求
 * 
 */
public class JbGetRemindListEntity extends RequestEntity {

	private String	family_id;
	private int		member_user_id;

	public String getFamily_id() {
		return family_id;
	}

	public String getMemberuserid() {
		return (member_user_id == 0) ? null : String.valueOf(member_user_id);
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public void setMemberuserid(String member_user_id) {
		// Non-null input must parse as an int, or NumberFormatException is thrown.
		this.member_user_id = (member_user_id == null) ? 0 : Integer.parseInt(member_user_id);
	}
}

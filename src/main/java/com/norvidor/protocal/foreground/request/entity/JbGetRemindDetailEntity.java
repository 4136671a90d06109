/*
 * Request entity holding a family id, a record date and a member id kept as an int. Its
 * memberuserid accessors map null to 0 on the way in and 0 to null on the way out.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取事项提醒详情】的请求实体
 * 
 */
public class JbGetRemindDetailEntity extends RequestEntity {
	private String	family_id;		// family id
	private int		member_user_id;	// 成员id
	private String	record_date; 	// 日期

	public String getFamily_id() {
		return family_id;
	}

	public String getMemberuserid() {
		// For example, setMemberuserid("4") followed by getMemberuserid() gives "4", and passing
		// null gives null back.
		return (member_user_id == 0) ? null : String.valueOf(member_user_id);
	}

	public String getRecord_date() {
		return record_date;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public void setMemberuserid(String member_user_id) {
		// Non-null text that is not an int makes Integer.parseInt throw NumberFormatException.
		this.member_user_id = (member_user_id == null) ? 0 : Integer.parseInt(member_user_id);
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

}

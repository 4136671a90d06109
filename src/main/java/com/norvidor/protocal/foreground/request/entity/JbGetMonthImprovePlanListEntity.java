/*
 * Request entity with a family id, a year-month string and a member id kept as an int. The member
 * setter maps null to 0 and the getter maps 0 back to null, so the string form round-trips.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 孕产改善计划列表获取请求
 */
public class JbGetMonthImprovePlanListEntity extends RequestEntity {

	private String	family_id;
	private int		member_user_id;
	private String	year_month;

	public String getFamily_id() {
		return String.valueOf(family_id);
	}

	public String getMember_user_id() {
		// For example, setting "7" reads back "7" and setting null reads back null. A stored id of
		// 0 also reads back null.
		return member_user_id == 0 ? null : String.valueOf(member_user_id);
	}

	public String getYear_month() {
		return year_month;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	public void setMember_user_id(String member_user_id) {
		// Non-null text must parse as an int, or Integer.parseInt throws NumberFormatException.
		this.member_user_id = (member_user_id == null) ? 0 : Integer.parseInt(member_user_id);
	}

	public void setYear_month(String year_month) {
		this.year_month = year_month;
	}

}

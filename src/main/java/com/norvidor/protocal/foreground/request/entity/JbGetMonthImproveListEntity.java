/*
 * Request entity with a family id, a year-month string and a member user id. The member id is
 * stored as an int but passed in and out as a string.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 获取孕产计划详情
 * 
 */
public class JbGetMonthImproveListEntity extends RequestEntity {

	private String	family_id;
	private int		member_user_id;
	private String	year_month;

	public String getFamily_id() {
		return family_id;
	}

	/**
	 * Always returns digits and never null; an unset id yields "0".
	 */
	public String getMember_user_id() {
		return String.valueOf(member_user_id);
	}

	public String getYear_month() {
		return year_month;
	}

	public void setFamily_id(String family_id) {
		this.family_id = family_id;
	}

	/**
	 * The argument must parse as a decimal int, because Integer.parseInt throws
	 * NumberFormatException for null, empty or non-numeric text. For example, "12" stores 12 but
	 * "abc" throws.
	 */
	public void setMember_user_id(String member_user_id) {
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setYear_month(String year_month) {
		this.year_month = year_month;
	}
}

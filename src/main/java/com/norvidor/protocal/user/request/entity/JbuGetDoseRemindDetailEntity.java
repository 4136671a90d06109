/*
 * Request entity asking for one dose reminder's details, where dose_remind_id is a public field
 * while member_user_id is private and reachable only through its accessors.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 获取吃药提醒细节实体类
 *
 */
public class JbuGetDoseRemindDetailEntity extends RequestEntity {
	/** 需要查看的吃药提醒ID */
	public String dose_remind_id;

	/** 家庭成员User_id(不填以自己的提醒为准) */
	private Integer member_user_id;
	
	
	
	
	public String getDose_remind_id() {
		return dose_remind_id;
	}
	public Integer getMember_user_id() {
		return member_user_id;
	}
	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}
	/**
	 * Accepts null, which leaves the member unset.
	 */
	public void setMember_user_id(Integer member_user_id) {
		this.member_user_id = member_user_id;
	}
	@Override
	public void makeTest() {
		
	}
}

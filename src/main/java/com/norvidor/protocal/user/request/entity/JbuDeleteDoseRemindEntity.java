/*
 * Request entity naming one dose reminder by its id; the public field has no initializer, so it
 * stays null until set.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 删除吃药提醒实体类
 */
public class JbuDeleteDoseRemindEntity extends RequestEntity {
	/** 需要删除的吃药提醒ID */
	public String dose_remind_id;

	@Override
	public void makeTest() {
		
	}
	
	public String getDose_remind_id() {
		return dose_remind_id;
	}
	
	public void setDose_remind_id(String dose_remind_id) {
		this.dose_remind_id = dose_remind_id;
	}
	
}

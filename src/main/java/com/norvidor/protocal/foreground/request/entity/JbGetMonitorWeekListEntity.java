/*
 * Request entity holding one pregnancy_id, an Integer that stays null until set, and it declares
 * no makeTest override of its own.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/*孕检记录分周记录的获取请求*/
public class JbGetMonitorWeekListEntity extends RequestEntity{

	private Integer pregnancy_id;
	
	public Integer getPregnancy_id() {
		return pregnancy_id;
	}

	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}
	
	
}

/*
 * Request entity carrying one measure reminder id through private state and plain accessors, with
 * no makeTest override.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 获取测量提醒详情实体类
 *
 */
public class JbuGetMeasureRemindsDetailEntity extends RequestEntity{
	
	private String measure_remind_id;

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}

}

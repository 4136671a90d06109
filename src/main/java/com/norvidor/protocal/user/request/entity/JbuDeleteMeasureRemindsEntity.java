/*
 * Request entity holding one measure reminder id in a private field; it adds no makeTest override,
 * so RequestEntity's version is used.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 删除测量提醒实体
 *
 */
public class JbuDeleteMeasureRemindsEntity extends RequestEntity{

	/** 测量提醒Id */
	private String measure_remind_id;

	public String getMeasure_remind_id() {
		return measure_remind_id;
	}

	public void setMeasure_remind_id(String measure_remind_id) {
		this.measure_remind_id = measure_remind_id;
	}
	
}

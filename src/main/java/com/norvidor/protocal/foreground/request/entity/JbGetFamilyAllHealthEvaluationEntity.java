/*
 * Request entity holding one date string, stored and returned exactly as given, with an empty
 * makeTest.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取指定日期的成员健康测量评估结果】的请求实体
 * 
 */
public class JbGetFamilyAllHealthEvaluationEntity extends RequestEntity {
	/**
	 * The setter stores any string, including null, with no check on the date's format.
	 */
	public String	get_date	= "";	// 获取的日期

	public String getGet_date() {
		return get_date;
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	@Override
	public void makeTest() {

	}

}

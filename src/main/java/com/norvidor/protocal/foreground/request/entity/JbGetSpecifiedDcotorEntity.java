/*
 * Request entity holding one agtName string, stored and returned unchanged, with no makeTest
 * override.
 */
package com.norvidor.protocal.foreground.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 【获取指定姓名的医生列表】的请求
 * 
 */
public class JbGetSpecifiedDcotorEntity extends RequestEntity {
	private String agtName;

	public String getAgtName() {
		return agtName;
	}

	public void setAgtName(String agtName) {
		this.agtName = agtName;
	}

}

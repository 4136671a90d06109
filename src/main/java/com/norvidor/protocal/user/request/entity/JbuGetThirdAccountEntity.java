/*
 * Request entity pairing a mobile number with a source type; neither field has an initializer, so
 * both are null until set, which the boxed source_type allows.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuGetThirdAccountEntity extends RequestEntity {
	
	/**
	 * 手机号
	 */
	public String mobile_no;
	
	/**
	 * 关联账号来源类型(1,QQ账号/2,微信账号)
	 */
	public Integer source_type;

	@Override
	public void makeTest() {
		
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public Integer getSource_type() {
		return source_type;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setSource_type(Integer source_type) {
		this.source_type = source_type;
	}
}

/*
 * Holds a mobile number, the verification code that was entered and an integer check type as a
 * RequestEntity, through public fields that also have getters and setters.
 */
package com.norvidor.protocal.common.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbcCheckVerifyCodeEntity extends RequestEntity {

	/**
	 * Strings start empty rather than null, and auth_type starts at 0.
	 */
	public String mobile_no = "";
	public String verify_code = "";
	public int auth_type = 0;

	public int getAuth_type() {
		return auth_type;
	}

	public void setAuth_type(int auth_type) {
		this.auth_type = auth_type;
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public void makeTest() {

	}

}

/*
 * Request entity carrying a mobile number, a verification code and a new password as public
 * strings that all start empty rather than null, with accessors that read and write them
 * unchecked.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuModifyPswdByMobileEntity extends RequestEntity {
	
	/**
	 * 手机号码
	 */
	public String mobile_no = "";
	
	/**
	 * 验证码
	 */
	public String verify_code = "";
	
	/**
	 * 新密码
	 */
	public String pass_word = "";

	/**
	 * Empty override of the RequestEntity hook.
	 */
	@Override
	public void makeTest() {
		
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getPass_word() {
		return pass_word;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
}

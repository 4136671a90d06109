package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * Request entity pairing an old mobile number and its verification code with a new number and its
 * code; all four public fields start as empty strings rather than null, and the accessors copy
 * values in and out unchecked.
 */
public class JbuChangeUserMobileNoEntity extends RequestEntity {
	
	/**
	 * 旧手机号码
	 */
	public String old_mobile_no = "";
	
	/**
	 * 旧手机验证码
	 */
	public String old_verify_code = "";
	
	/**
	 * 新手机号码
	 */
	public String mobile_no = "";
	
	/**
	 * 新手机验证码
	 */
	public String verify_code = "";

	/**
	 * Empty override of the RequestEntity hook.
	 */
	@Override
	public void makeTest() {
		
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public String getOld_mobile_no() {
		return old_mobile_no;
	}

	public String getOld_verify_code() {
		return old_verify_code;
	}

	public String getVerify_code() {
		return verify_code;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public void setOld_mobile_no(String old_mobile_no) {
		this.old_mobile_no = old_mobile_no;
	}

	public void setOld_verify_code(String old_verify_code) {
		this.old_verify_code = old_verify_code;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	
}

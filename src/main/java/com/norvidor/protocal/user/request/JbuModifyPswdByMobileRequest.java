/*
 * Resets a password through a mobile verification code under key JbuModifyPswdByMobile. The caller
 * sets mobile_no, verify_code and the password values through the setters. isNeedSign returns
 * true, and the Result reads nothing from the reply.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuModifyPswdByMobileRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuModifyPswdByMobile";
	}
	/**
	 * The fields are private, so the setters are the only way to fill them.
	 */
	private String	mobile_no;
	private String	verify_code;
	private String	pass_word;
	/**
	 * Kept beside pass_word as a separate value; nothing in this class derives one from the other.
	 */
	private String  encryptPassword;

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
	public String getPass_word() {
		return pass_word;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	public String getEncryptPassword() {
		return encryptPassword;
	}

	public void setEncryptPassword(String encryptPassword) {
		this.encryptPassword = encryptPassword;
	}

	/**
	 * Returns true here, as in the family edit request.
	 */
	@Override
	public boolean isNeedSign() {
		return true;
	}
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
	
	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject object) {
			  
		}
	}
	@Override
	public BaseHttpResult createResult(){
		return new Result();
	}
}

/*
 * Describes a POST request keyed "JbcSendVerifyCode" that reports isNeedSign as true and holds a
 * mobile number plus two integer codes, one for the kind of check and one for the sending method.
 * The fields are public and also have getters and setters, so both routes change the same value.
 * The nested Result takes nothing from the response body.
 */
package com.norvidor.protocal.common.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbcSendVerifyCodeRequest extends HttpPostRequest {

	/**
	 * 手机号
	 */
	public String mobile_no;
	/**
	 * 验证码用于（做何种认证）
	 */
	public int auth_type;
	/**
	 * 验证码发送方式
	 */
	public int send_type;

	@Override
	public boolean isNeedSign() {
		return true;
	}
	@Override
	public String getRequestURL() {
		return "https://api.ecard-service.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new JbcSendVerifyCodeRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject data) {

		}
	
	}

	public String getMobile_no() {
		return mobile_no;
	}

	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}

	public int getAuth_type() {
		return auth_type;
	}

	public void setAuth_type(int auth_type) {
		this.auth_type = auth_type;
	}
	public int getSend_type() {
		return send_type;
	}

	public void setSend_type(int send_type) {
		this.send_type = send_type;
	}

	@Override
	public String getKey() {
		return "JbcSendVerifyCode";
	}

	public void makeTest() {

	}
}

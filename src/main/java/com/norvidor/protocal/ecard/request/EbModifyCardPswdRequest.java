/*
 * Sends a signed POST keyed EbModifyCardPswd for card mc_no. It holds the old and new password, a
 * second new-password field new_pw and a verify code. The Result reads nothing from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbModifyCardPswdRequest extends HttpPostRequest {
	public String mc_no;
	public String old_pass_word;
	public String new_pass_word;
	/**
	 * Unlike the other fields, new_pw is private, so only setNew_pw can set it; it is separate
	 * from new_pass_word, and setting one does not touch the other.
	 */
	private String new_pw; //修改密码时的新密码
	public String verify_code;
	public String getNew_pw() {
		return new_pw;
	}
	public void setNew_pw(String new_pw) {
		this.new_pw = new_pw;
	}
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	@Override
	public String getKey() {
		return "EbModifyCardPswd";
	}
	public String getMc_no() {
		return mc_no;
	}
	public String getNew_pass_word() {
		return new_pass_word;
	}
	public String getOld_pass_word() {
		return old_pass_word;
	}
	@Override
	public String getRequestURL() {
		return "https://api.service.example/action/";
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}
	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}
	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject bodyObj) {
 
		}
	}
	@Override
	public boolean isNeedSign() {
		 
		return true;
	}
	 
}

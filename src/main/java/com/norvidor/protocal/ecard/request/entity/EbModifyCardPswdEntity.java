/*
 * Carries a card password change: card number, verification code, old password and new password,
 * each defaulting to an empty string. The confirmation value new_pw is private and starts as null.
 * No code in this class compares it with new_pass_word.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	修改卡的密码
 */
public class EbModifyCardPswdEntity extends RequestEntity {

	public String mc_no = "";// 卡号
	public String verify_code = "";// 验证码
	public String old_pass_word = "";// 原密码
	public String new_pass_word = "";// 新密码
	/**
	 * Reachable only through getNew_pw and setNew_pw, unlike the public fields above. It reads as
	 * null, not as empty text, when unset.
	 */
	private String new_pw;// 确认密码
	
	public String getMc_no() {
		return mc_no;
	}

	public String getNew_pass_word() {
		return new_pass_word;
	}

	public String getNew_pw() {
		return new_pw;
	}

	public String getOld_pass_word() {
		return old_pass_word;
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

	public void setNew_pw(String new_pw) {
		this.new_pw = new_pw;
	}

	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}

	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}

	
}

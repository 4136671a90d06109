/*
 * Carries a card number and card password for a password check on the management pages. Both start
 * as empty strings and are stored exactly as set, and makeTest is an empty override.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	核对卡密码<br>
 * 	用于管理维护页面
 */
public class EbVerifyCardPswdEntity extends RequestEntity {

	public String mc_no = "";// 卡号
	public String pass_word = "";// 卡密码

	public String getMc_no() {
		return mc_no;
	}

	public String getPass_word() {
		return pass_word;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}

	@Override
	public void makeTest() {

	}
}

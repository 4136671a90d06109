/*
 * Request entity carrying a card number, its current password and a new password in private fields
 * with plain accessors, where mc_no and eb_pass_word start as empty strings and new_pass_word
 * starts as null.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuBindEbCardEntity extends RequestEntity {
	/**
	 * 就医卡编号（16位）
	 */
	private String mc_no = "";
	
	/**
	 * 就医卡密码
	 */
	private String eb_pass_word = "";
	
	/**
	 * 新设置就医卡密码
	 */
	private String new_pass_word ;

	/**
	 * Empty override; no field is filled.
	 */
	@Override
	public void makeTest() {
		
	}
	
	public String getEb_pass_word() {
		return eb_pass_word;
	}

	public String getMc_no() {
		return mc_no;
	}

	public String getNew_pass_word() {
		return new_pass_word;
	}

	public void setEb_pass_word(String eb_pass_word) {
		this.eb_pass_word = eb_pass_word;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}
}

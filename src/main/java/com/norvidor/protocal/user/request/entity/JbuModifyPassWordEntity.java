/*
 * Request entity holding old and new passwords, both starting as empty strings, plus
 * encryptPassword; all three are private and change only through the setters.
 */
package com.norvidor.protocal.user.request.entity;

import com.norvidor.protocal.base.RequestEntity;

public class JbuModifyPassWordEntity extends RequestEntity {

	/**
	 * 旧密码
	 */
	private String old_pass_word = "";

	/*
	 * 新密码
	 */
	private String new_pass_word = "";
	
	/**
	 * No initializer, so it stays null until setEncryptPassword runs; nothing in this class
	 * derives it from the other two fields.
	 */
	private String encryptPassword ;

	@Override
	public void makeTest() {

	}
	

	public String getEncryptPassword() {
		return encryptPassword;
	}

	public String getNew_pass_word() {
		return new_pass_word;
	}
	


	public String getOld_pass_word() {
		return old_pass_word;
	}
	


	public void setEncryptPassword(String encryptPassword) {
		this.encryptPassword = encryptPassword;
	}

	
	public void setNew_pass_word(String new_pass_word) {
		this.new_pass_word = new_pass_word;
	}

	

	public void setOld_pass_word(String old_pass_word) {
		this.old_pass_word = old_pass_word;
	}
	
}

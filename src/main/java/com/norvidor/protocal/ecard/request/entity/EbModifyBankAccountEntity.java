/*
 * Gathers the values for changing a bound bank account: customer number, bank, account number,
 * card trade password, mobile number and SMS code. Every field starts as an empty string, so each
 * getter returns empty text rather than null until a setter stores something else.
 */
package com.norvidor.protocal.ecard.request.entity;

import com.norvidor.protocal.base.RequestEntity;

/**
 * 	修改银行账号
 */
public class EbModifyBankAccountEntity extends RequestEntity {
	
	/**
	 客户号			mc_no	string
	 所属银行		openingBank	String
	 银行账号		accountNum	String
	 卡交易密码	pass_word	String [AES 加密]
	 手机号   		mobile_no	String
	 短信验证码	verify_code	String
	 */
	public String mcNO = "";
	public String openingBank = "";
	public String accountNum = "";
	/**
	 * setPass_word stores its argument as given, so any AES encryption the field block calls for
	 * has to be applied before the value is set.
	 */
	public String pass_word = "";
	public String mobile_no = "";
	/**
	 * The SMS code pairs with mobile_no above. Both are stored as plain text, with no length or
	 * digit check.
	 */
	public String verify_code = "";
	public String getAccountNum() {
		return accountNum;
	}
	public String getMcNO() {
		return mcNO;
	}
	public String getMobile_no() {
		return mobile_no;
	}
	public String getOpeningBank() {
		return openingBank;
	}
	public String getPass_word() {
		return pass_word;
	}
	public String getVerify_code() {
		return verify_code;
	}
	public void setAccountNum(String accountNum) {
		this.accountNum = accountNum;
	}
	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}
	public void setMobile_no(String mobile_no) {
		this.mobile_no = mobile_no;
	}
	public void setOpeningBank(String openingBank) {
		this.openingBank = openingBank;
	}
	public void setPass_word(String pass_word) {
		this.pass_word = pass_word;
	}
	public void setVerify_code(String verify_code) {
		this.verify_code = verify_code;
	}
	/**
	 * Empty override of the base class hook; it leaves all six fields as they are.
	 */
	@Override
	public void makeTest() {

	}
}

/*
 * Describes a POST request keyed "EbCollectBankAccount" that reports isNeedSign as true and
 * carries an account holder name, bank name, account number and mcard_id, all as strings. Unlike
 * the other requests in these files that carry fields, its fields are private, so callers reach
 * them only through the getters and setters. All four fields start as null.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbCollectBankAccountRequest extends HttpPostRequest {
	
	private String account_name;// 真实姓名,
	private String account_bank;// 银行名称,
	private String account_no;// 银行卡号,
	private String mcard_id;// 电子名片ID

	public String getAccount_name() {
		return account_name;
	}
	public void setAccount_name(String account_name) {
		this.account_name = account_name;
	}
	public String getAccount_bank() {
		return account_bank;
	}
	public void setAccount_bank(String account_bank) {
		this.account_bank = account_bank;
	}
	public String getAccount_no() {
		return account_no;
	}
	public void setAccount_no(String account_no) {
		this.account_no = account_no;
	}
	public String getMcard_id() {
		return mcard_id;
	}
	public void setMcard_id(String mcard_id) {
		this.mcard_id = mcard_id;
	}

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
		return new EbCollectBankAccountRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject data) {

		}

	}

	@Override
	public String getKey() {
		return "EbCollectBankAccount";
	}
}

/*
 * Holds a sleep record in public fields that also have accessors: deep and light sleep amounts,
 * date, input type and member id. It supplies the action key, endpoint and signing flag to the
 * HttpPostRequest base. Its Result maps the response JSON onto a JbGetSleepsListEntity via
 * GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.request.entity.JbGetSleepsListEntity;

import org.json.JSONObject;

public class JbAddSleepsRequest extends HttpPostRequest {

	/**
	 * These fields are public, so code can assign them directly and skip the string parsing done
	 * in setMember_user_id.
	 */
	public int deep_sleep;
	public int input_type;
	public int light_sleep;
	public int member_user_id;
	public String record_date;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getDeep_sleep() {
		return this.deep_sleep;
	}

	public int getInput_type() {
		return this.input_type;
	}

	@Override
	public String getKey() {
		return "JbAddSleeps";
	}

	public int getLight_sleep() {
		return this.light_sleep;
	}

	public String getMember_user_id() {
		return String.valueOf(this.member_user_id);
	}

	public String getRecord_date() {
		return this.record_date;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setDeep_sleep(int deep_sleep) {
		this.deep_sleep = deep_sleep;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setLight_sleep(int light_sleep) {
		this.light_sleep = light_sleep;
	}

	public void setMember_user_id(String member_user_id) {
		// Text such as "12" stores 12, while "" or "abc" throws NumberFormatException and the old
		// id stays.
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {
		public Result() {}

		public JbGetSleepsListEntity mEntity;

		@Override
		public void parseBody(JSONObject responseJson) {
			try {
				// On any exception the stack trace is printed and mEntity stays null on a fresh
				// Result, so readers must check it.
				mEntity = GsonHelper.stringToBean(responseJson.toString(), JbGetSleepsListEntity.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}

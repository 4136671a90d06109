/*
 * Holds an exercise record, with defaults set at construction: date, time, integer value, input
 * type, optional remark and member id. It supplies the action key, endpoint and signing flag to
 * the HttpPostRequest base. Its Result converts the response JSON into a Sports model through
 * GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Sports;

import org.json.JSONObject;

public class JbAddSportsRequest extends HttpPostRequest {

	/**
	 * An untouched request has member id 0, empty date and time strings, value 0, input type 1 and
	 * a null remark.
	 */
	public int member_user_id = 0;
	public String record_date = "";
	public String record_time = "";
	public int record_value = 0;
	public int input_type = 1;
	public String remark = null;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getInput_type() {
		return this.input_type;
	}

	@Override
	public String getKey() {
		return "JbAddSports";
	}

	public String getMember_user_id() {
		return String.valueOf(this.member_user_id);
	}

	public String getRecord_date() {
		return this.record_date;
	}

	public String getRecord_time() {
		return this.record_time;
	}

	public int getRecord_value() {
		return this.record_value;
	}

	public String getRemark() {
		return this.remark;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setMember_user_id(String member_user_id) {
		// Parses the id text into the int field; null or non-numeric text throws
		// NumberFormatException before anything is stored.
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRecord_value(int record_value) {
		this.record_value = record_value;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {

		public Result() {}

		public Sports mSports;

		@Override
		public void parseBody(JSONObject responseJson) {
			try {
				// A failed conversion is printed and swallowed, leaving mSports null on a new
				// Result.
				mSports = GsonHelper.stringToBean(responseJson.toString(), Sports.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void makeTest() {
	}

}

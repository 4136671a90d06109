/*
 * Holds a uric-acid record: date, time, Float value, unit code, input type, optional remark and
 * member id. It supplies the action key, endpoint and signing flag to the HttpPostRequest base.
 * Its Result converts the response JSON into a UricAcid model through GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UricAcid;

import org.json.JSONObject;

public class JbAddUricAcidRequest extends HttpPostRequest {

	public int member_user_id = 0;
	public String record_date = "";
	public String record_time = "";
	/**
	 * A boxed Float starting at 0f, so it is non-null by default. setRecord_value(null) can still
	 * make it null, and getRecord_value returns it without unboxing.
	 */
	public Float record_value = 0f;
	/**
	 * Has no initializer, so the unit is 0 until setRecord_unit is called.
	 */
	public int record_unit;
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
		return "JbAddUricAcid";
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

	public int getRecord_unit() {
		return this.record_unit;
	}

	public Float getRecord_value() {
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
		// Text such as "305" is stored as 305, and getMember_user_id later returns String.valueOf
		// of that int.
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setRecord_unit(int record_unit) {
		this.record_unit = record_unit;
	}

	public void setRecord_value(Float record_value) {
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

		public UricAcid mUricAcid;

		@Override
		public void parseBody(JSONObject responseJson) {
			try {
				// Any exception from toString or the conversion is printed and swallowed, so
				// mUricAcid may stay null.
				mUricAcid = GsonHelper.stringToBean(responseJson.toString(), UricAcid.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void makeTest() {
	}

}

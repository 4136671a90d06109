/*
 * Builds a blood-oxygen record from spo2, pi, pr, date, time, input type and member id, and gives
 * the HttpPostRequest base its action key, endpoint and signing flag. Its Result turns the whole
 * response JSON into an Oxygen model through GsonHelper and exposes it via getOxygen.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Oxygen;

import org.json.JSONObject;

public class JbAddOxygenRequest extends HttpPostRequest {

	private int input_type;
	private int member_user_id;
	private float pi;
	private float pr;
	private String record_date;
	private String record_time;
	private float spo2;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getInput_type() {
		return this.input_type;
	}

	@Override
	public String getKey() {
		return "JbAddOxygen";
	}

	/**
	 * Converts the stored int back to text, so setMember_user_id("007") followed by this getter
	 * yields "7", not the original string.
	 */
	public String getMember_user_id() {
		return String.valueOf(this.member_user_id);
	}

	public float getPi() {
		return this.pi;
	}

	public float getPr() {
		return this.pr;
	}

	public String getRecord_date() {
		return this.record_date;
	}

	public String getRecord_time() {
		return this.record_time;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public float getSpo2() {
		return this.spo2;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setMember_user_id(String member_user_id) {
		// Integer.parseInt throws NumberFormatException for null, empty or non-numeric text, or
		// for a value past the int range, and the previous id then stays.
		this.member_user_id = Integer.parseInt(member_user_id);
	}

	public void setPi(float pi) {
		this.pi = pi;
	}

	public void setPr(float pr) {
		this.pr = pr;
	}

	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}

	public void setRecord_time(String record_time) {
		this.record_time = record_time;
	}

	public void setSpo2(float spo2) {
		this.spo2 = spo2;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {
		public Result() {}

		Oxygen mOxygen;

		public Oxygen getOxygen() {
			return mOxygen;
		}

		@Override
		public void parseBody(JSONObject responseJson) {
			try {
				// If toString or the conversion throws, the exception is printed and mOxygen keeps
				// its prior value, which is null on a new Result.
				mOxygen = GsonHelper.stringToBean(responseJson.toString(), Oxygen.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void setOxygen(Oxygen oxygen) {
			this.mOxygen = oxygen;
		}
	}

}

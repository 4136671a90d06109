/*
 * Defines a POST request keyed "JbGetBloodPressureByDate" that holds a user id and a date string
 * and is flagged as needing a signature. Its Result reads total_count and blood_pressure_list from
 * the response JSON and turns the list into BloodPressure objects through GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodPressure;

import java.util.List;

import org.json.JSONObject;

public class JbGetBloodPressureByDateRequest extends HttpPostRequest{

	/**
	 * 用户id
	 */
	private int get_user_id;

	/**
	 * 时间
	 */
	private String get_date = "";

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getGet_date() {
		return get_date;
	}

	/**
	 * Returns "" when no positive id is stored, including the default 0 when the setter was never
	 * called; after setGet_user_id("42") it returns "42", and after "-3" it returns "".
	 */
	public String getGet_user_id() {
		if(get_user_id <= 0){
			return "";
		}
		return String.valueOf(get_user_id);
	}

	@Override
	public String getKey() {
		return "JbGetBloodPressureByDate";
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric input such as "abc",
	 * and the previous id is then kept.
	 */
	public void setGet_user_id(String get_user_id) {
		this.get_user_id = Integer.parseInt(get_user_id);
	}

	public static class Result extends HttpPostResult{

		public int total_count = 0;

		/**
		 * 血压列表
		 */
		public List<BloodPressure> mBloodPressure;

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				// getInt throws when total_count is missing or not numeric, which jumps to the
				// catch before the list is read, so mBloodPressure stays null.
				total_count = jsonObject.getInt("total_count");
				mBloodPressure = GsonHelper.stringToList(
					jsonObject.getJSONArray("blood_pressure_list").toString(),
					new TypeToken<List<BloodPressure>>() {
					});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

/*
 * Defines a POST request keyed "JbGetBloodPressureList" for one user id with optional filters:
 * start and end dates, page number and size, user type and time type. Each filter is kept as a
 * nullable object, so an unset filter stays null rather than 0. Its Result reads total_count and
 * blood_pressure_list from the response and converts the list into BloodPressure objects via
 * GsonHelper.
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

public class JbGetBloodPressureListRequest extends HttpPostRequest{

	/**
	 * 用户id
	 */
	private int get_user_id;

	/**
	 * 查询开始时间 可空
	 */
	private String start_date = null;

	/**
	 * 查询结束时间 可空
	 */
	private String end_date = null;

	/**
	 * 页码 可空
	 */
	private Integer page_no = null;

	/**
	 * 每页数量 可空
	 */
	private Integer page_size = null;
	/**
	 * 用户类型 可空
	 */
	private Integer user_type = null;

	/**
	 * 时间类型 可空
	 */
	private Integer time_type;

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getEnd_date() {
		return end_date;
	}

	/**
	 * Maps any id of zero or below, including the unset default, to ""; a stored 7 yields "7".
	 */
	public String getGet_user_id() {
		if(get_user_id <= 0){
			return "";
		}
		return String.valueOf(get_user_id);
	}

	@Override
	public String getKey() {
		return "JbGetBloodPressureList";
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	public String getStart_date() {
		return start_date;
	}

	public Integer getTime_type() {
		return time_type;
	}

	public Integer getUser_type() {
		return user_type;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	/**
	 * Parses with Integer.parseInt, so a non-numeric string throws NumberFormatException and
	 * leaves the stored id unchanged.
	 */
	public void setGet_user_id(String get_user_id) {
		this.get_user_id = Integer.parseInt(get_user_id);
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setTime_type(Integer time_type) {
		this.time_type = time_type;
	}

	public void setUser_type(Integer user_type) {
		this.user_type = user_type;
	}

	public void makeTest() {
	}

	public static class Result extends HttpPostResult{

		/**
		 * 返回的总条数
		 */
		public int total_count = 0;

		/**
		 * 血压列表
		 */
		public List<BloodPressure> mBloodPressure;

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				// total_count is read first, so a missing or non-integer count throws into the
				// catch before the list is parsed, leaving mBloodPressure null. A missing list
				// instead leaves total_count set and the list null.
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

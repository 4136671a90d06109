/*
 * Defines a POST request keyed "JbGetCloudGroupCount" that holds a user id string and is flagged
 * as needing a signature. Its Result reads eleven per-category counts from the top level of the
 * response body into Integer fields.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbGetCloudGroupCountRequest extends HttpPostRequest{
	/**
	 * 用户id
	 */
	private String user_id;

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbGetCloudGroupCount";
	}

	/**
	 * Returns the id exactly as set, with no numeric check; it is null until setUser_id is called.
	 */
	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	/**
	 * The counts are boxed Integers, so they are null on a new Result and only become numbers once
	 * parseBody runs.
	 */
	public static class Result extends HttpPostResult{

		/**
		 * 医生数量
		 */
		public Integer hos_count;

		/**
		 * 处方数量
		 */
		public Integer deal_count;

		/**
		 * 血糖数量
		 */
		public Integer bs_count;

		/**
		 * 体重数量
		 */
		public Integer weight_count;

		/**
		 * 运动数量
		 */
		public Integer sport_count;

		/**
		 * 检查标准数量
		 */
		public Integer cu_count;

		/**
		 * 检测数量
		 */
		public Integer el_count;

		/**
		 * 血压数量
		 */
		public Integer bp_count;

		/**
		 * 血尿酸数量
		 */
		public Integer ua_count;

		/**
		 * 食物数量
		 */
		public Integer fh_count;

		/**
		 * 血氧数量
		 */
		public Integer oxygen_count;

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				// optInt returns 0 rather than throwing when a key is missing or its value cannot
				// be read as a number. Each absent count therefore becomes 0, and one bad key does
				// not stop the rest from being read.
				hos_count = jsonObject.optInt("hos_count");
				deal_count = jsonObject.optInt("deal_count");
				bs_count = jsonObject.optInt("bs_count");
				weight_count = jsonObject.optInt("weight_count");
				sport_count = jsonObject.optInt("sport_count");
				cu_count = jsonObject.optInt("cu_count");
				el_count = jsonObject.optInt("el_count");
				bp_count = jsonObject.optInt("bp_count");
				ua_count = jsonObject.optInt("ua_count");
				fh_count = jsonObject.optInt("fh_count");
				oxygen_count = jsonObject.optInt("oxygen_count");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}

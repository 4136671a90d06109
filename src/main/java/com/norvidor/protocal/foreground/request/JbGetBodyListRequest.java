/*
 * Defines a POST request keyed "JbGetBodyList" with a single int flag, flagged as needing a
 * signature. Its Result reads total_count and body_list from the response and converts the list
 * into Body objects with GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Body;

import java.util.List;

import org.json.JSONObject;

public class JbGetBodyListRequest extends HttpPostRequest{

	/**
	 * Because this is an int, it reads 0 until setGet_flag is called.
	 */
	private int get_flag;

	@Override
	public String getKey() {
		return "JbGetBodyList";
	}
	
	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}
	
	public int getGet_flag() {
		return this.get_flag;
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
	
	public static class Result extends HttpPostResult{
		
		public int total_count = 0;
		/**
		 * 总的列表
		 */
		public List<Body> mBodyList;
		
		@Override
		public void parseBody(JSONObject json) {
			try {
				// A missing or non-integer total_count throws before body_list is read, leaving
				// mBodyList null. A missing body_list leaves the count set but the list null.
				total_count = json.getInt("total_count");
				mBodyList = GsonHelper.stringToList(json.getJSONArray("body_list").toString(),
						new TypeToken<List<Body>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

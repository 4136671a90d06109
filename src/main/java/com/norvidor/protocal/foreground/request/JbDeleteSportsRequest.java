/*
 * Defines a POST request keyed "JbDeleteSports" that carries one record id set through setStrId.
 * It is flagged as needing a signature, and it pairs with a Result whose parseBody reads nothing
 * from the response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除运动记录
 */
public class JbDeleteSportsRequest extends HttpPostRequest{
	/**
	 * 运动记录的id
	 */
	private String sports_id = null;
	
	@Override
	public String getKey() {
		return "JbDeleteSports";
	}
	
	/**
	 * This is the only way to set the record id, since the class has no getter for it; the id
	 * stays null until this is called.
	 */
	public void setStrId(String sports_id) {
		this.sports_id = sports_id;
	}
	
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public void makeTest() {
	}

	/**
	 * 删除运动记录 返回
	 */
	public static class Result extends HttpPostResult{

		@Override
		public void parseBody(JSONObject jsonObject) {
			
		}
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

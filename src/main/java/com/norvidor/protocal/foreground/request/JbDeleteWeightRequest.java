/*
 * Defines a POST request keyed "JbDeleteWeight" that carries a weight record id, exposed both as a
 * public field and through a setter and getter. It is flagged as needing a signature and returns a
 * Result that parses nothing from the body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 删除体重记录
 */
public class JbDeleteWeightRequest extends HttpPostRequest{
	/**
	 * 体重记录的id
	 */
	public String weight_id;
	
	@Override
	public String getKey() {
		return "JbDeleteWeight";
	}
	
	/**
	 * weight_id is null until this setter or a direct write to the public field sets it.
	 */
	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
	}
	
	public String getWeight_id(){
		return this.weight_id;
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
	 * 删除体重记录 返回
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

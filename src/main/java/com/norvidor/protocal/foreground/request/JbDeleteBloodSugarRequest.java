/*
 * Identifies one blood-sugar record by blood_sugar_id for the JbDeleteBloodSugar action and gives
 * the HttpPostRequest base its endpoint and signing flag. Its Result parses nothing from the
 * response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteBloodSugarRequest extends HttpPostRequest {

	/**
	 * A public String, so the id passes through unparsed and is null if never set.
	 */
	public String blood_sugar_id;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getBlood_sugar_id() {
		return this.blood_sugar_id;
	}

	@Override
	public String getKey() {
		return "JbDeleteBloodSugar";
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setBlood_sugar_id(String blood_sugar_id) {
		this.blood_sugar_id = blood_sugar_id;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {

		public Result() {}

		@Override
		public void parseBody(JSONObject responseJson) {
		}
	}

}

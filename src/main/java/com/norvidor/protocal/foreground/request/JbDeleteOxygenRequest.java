/*
 * Identifies one oxygen record by oxygen_id for the JbDeleteOxygen action and supplies the
 * endpoint and signing flag to the HttpPostRequest base. Its Result reads nothing from the
 * response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteOxygenRequest extends HttpPostRequest {

	private String oxygen_id;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbDeleteOxygen";
	}

	public String getOxygen_id() {
		return this.oxygen_id;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setOxygen_id(String oxygen_id) {
		this.oxygen_id = oxygen_id;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	/**
	 * Declared final, so no subclass can add parsing to this result.
	 */
	public static final class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject responseJson) {

		}
	}

}

/*
 * Identifies one checkup record by checkup_id for the JbDeleteCheckup action, along with the
 * endpoint and signing flag the HttpPostRequest base asks for. Its Result ignores the response
 * body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteCheckupRequest extends HttpPostRequest {

	/**
	 * Kept as text with no format check, and null until assigned.
	 */
	public String checkup_id;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getCheckup_id() {
		return this.checkup_id;
	}

	@Override
	public String getKey() {
		return "JbDeleteCheckup";
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setCheckup_id(String checkup_id) {
		this.checkup_id = checkup_id;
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

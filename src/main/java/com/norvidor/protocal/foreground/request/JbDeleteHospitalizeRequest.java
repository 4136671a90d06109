/*
 * Identifies one hospitalization record by hospitalize_id for the JbDeleteHospitalize action and
 * supplies the endpoint and signing flag to the HttpPostRequest base. The nested Result reads
 * nothing from the response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteHospitalizeRequest extends HttpPostRequest {

	/**
	 * Public, so it can be assigned directly as well as through setHospitalize_id; it stays null
	 * if neither is used.
	 */
	public String hospitalize_id;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getHospitalize_id() {
		return this.hospitalize_id;
	}

	@Override
	public String getKey() {
		return "JbDeleteHospitalize";
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setHospitalize_id(String hospitalize_id) {
		this.hospitalize_id = hospitalize_id;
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

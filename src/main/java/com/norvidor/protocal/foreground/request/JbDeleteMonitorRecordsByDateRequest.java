/*
 * Names a pregnancy and a start and end date for the JbDeleteMonitorRecordsByDate action, and
 * supplies the endpoint and signing flag to the HttpPostRequest base. The dates are plain strings
 * with no format or ordering check here. The Result reads nothing from the response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteMonitorRecordsByDateRequest extends HttpPostRequest {

	private String end_date;
	/**
	 * A boxed Integer, so it is null until setPregnancy_id is called.
	 */
	private Integer pregnancy_id;
	private String start_date;


	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getEnd_date() {
		return this.end_date;
	}

	@Override
	public String getKey() {
		return "JbDeleteMonitorRecordsByDate";
	}

	public Integer getPregnancy_id() {
		return this.pregnancy_id;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public String getStart_date() {
		return this.start_date;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public void setPregnancy_id(Integer pregnancy_id) {
		this.pregnancy_id = pregnancy_id;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	/**
	 * Relies on the implicit no-argument constructor, since parseBody stores nothing.
	 */
	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject responseJson) {
			
		}
	}

}

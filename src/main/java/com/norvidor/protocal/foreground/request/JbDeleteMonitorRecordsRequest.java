/*
 * Identifies one monitor record by monitor_id for the JbDeleteMonitorRecords action and gives the
 * HttpPostRequest base its endpoint and signing flag. The nested Result ignores the response body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteMonitorRecordsRequest extends HttpPostRequest {

	/**
	 * Private, so it can be set only through setMonitor_id; it is null before that.
	 */
	private String monitor_id;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "JbDeleteMonitorRecords";
	}

	public String getMonitor_id() {
		return this.monitor_id;
	}

	@Override
	public String getRequestURL() {
		return "https://healthapi.example/action/";
	}

	public void setMonitor_id(String monitor_id) {
		this.monitor_id = monitor_id;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public static class Result extends HttpPostResult {
		@Override
		public void parseBody(JSONObject responseJson) {
		}
	}

}

/*
 * Fetches the details of one team by teamId as a signed POST and maps the reply to a Team object.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Team;

import org.json.JSONObject;

public class EbGetTeamDetailRequest extends HttpPostRequest {
	/**
	 * Integer, so it is null until setTeamId is called.
	 */
	public Integer teamId;
	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {

		return "EbGetTeamDetail";
	}

	@Override
	public String getRequestURL() {

		return "https://api.service.example/action/";
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	public static class Result extends HttpPostResult {

		public Team mTeamObj;

		@Override
		public void parseBody(JSONObject bodyObj) {
			try {
				// The whole body object, not a nested key, is mapped to Team; on failure the stack
				// trace is printed and mTeamObj stays null.
				mTeamObj = GsonHelper.stringToBean(bodyObj.toString(), Team.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean isNeedSign() {

		return true;
	}
}

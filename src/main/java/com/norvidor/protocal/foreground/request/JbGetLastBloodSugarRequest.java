/*
 * Asks for one user's most recent blood sugar reading and maps the whole reply body into a
 * BloodSugar. The user id is stored as an int, and the request is signed.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import org.json.JSONObject;

/**
 *
 *	获取最近血糖测量值
 */
public class JbGetLastBloodSugarRequest extends HttpPostRequest {

    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLastBloodSugar";
    }

    public String getGet_user_id() {
        // Ids of zero or below come back as null here, not "". The default 0 therefore reads as
        // null.
        return get_user_id <= 0 ? null : String.valueOf(get_user_id);
    }

    public void setGet_user_id(String get_user_id) {
        // null is stored as 0, which the getter turns into null. Non-numeric text throws
        // NumberFormatException.
        this.get_user_id = get_user_id == null ? 0 : Integer.parseInt(get_user_id);
    }

    @Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}
	
	
	public static class Result extends HttpPostResult {
		
		public BloodSugar mBloodSugar;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// If mapping throws, the trace is printed and mBloodSugar stays null.
				mBloodSugar = GsonHelper.stringToBean(body.toString(), BloodSugar.class);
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

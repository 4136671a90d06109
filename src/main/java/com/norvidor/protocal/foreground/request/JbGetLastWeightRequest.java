/*
 * Asks for one user's most recent weight reading and maps the whole reply body into a Weight. The
 * user id is held as an int, and the request is signed.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Weight;

import org.json.JSONObject;

/**
 *
 *	获取最近体重测量值
 */
public class JbGetLastWeightRequest extends HttpPostRequest {

    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLastWeight";
    }

    public String getGet_user_id() {
        // Ids of zero or below come back as null, not "".
        return get_user_id <= 0 ? null : String.valueOf(get_user_id);
    }

    public void setGet_user_id(String get_user_id) {
        // null is stored as 0, which reads back as null. Non-numeric text throws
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
		
		public Weight mWeight;
		
		@Override
		public void parseBody(JSONObject body) {
			try {
				// If mapping throws, the trace is printed and mWeight stays null.
				mWeight = GsonHelper.stringToBean(body.toString(), Weight.class);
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

/*
 * Sends a password change under key JbuModifyPassWord. The request defines only its key, URL and
 * result, and its Result's parseBody does nothing.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuModifyPassWordRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuModifyPassWord";
	}
	
	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
	
	public static class Result extends HttpPostResult {
		/**
		 * No body fields are read, so a Result holds only the state it inherits from
		 * HttpPostResult.
		 */
		@Override
		public void parseBody(JSONObject object) {
			  
		}
	}
	@Override
	public BaseHttpResult createResult(){
		return new Result();
	}
}

/*
 * Declares the JbuGetDoseRemindDetail POST request at the shared user endpoint and a result that
 * turns the response into a DoseRemind.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.DoseRemind;

import org.json.JSONObject;

/**
 * JbuGetDoseRemindDetail 工程参数
 */
public class JbuGetDoseRemindDetailRequest extends HttpPostRequest {


	@Override
	public String getKey() {
		return "JbuGetDoseRemindDetail";
	}

	@Override
	public String getRequestURL() {
		return "https://userapi.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return  new Result();
	}

	public static class Result extends HttpPostResult {

		//用药记录
		public DoseRemind mDoseRemind;

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				// The whole response object is mapped, not a nested key. On failure the exception
				// is printed and mDoseRemind stays null, so callers must check it.
				mDoseRemind = GsonHelper.stringToBean(jsonObject.toString(), DoseRemind.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
}

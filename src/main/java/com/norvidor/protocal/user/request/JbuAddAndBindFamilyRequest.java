/*
 * Declares the JbuAddAndBindFamily POST request and a result that turns the response into a
 * Family. It overrides no URL or signing flag, so those come from HttpPostRequest.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Family;

import org.json.JSONObject;

/**
 * JbuAddAndBindFamily 工程参数
 */
public class JbuAddAndBindFamilyRequest extends HttpPostRequest {

	@Override
	public String getKey() {
		return "JbuAddAndBindFamily";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {
		//家庭成员
		public Family mFamily;

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				// The whole response object, not a nested key, is mapped onto Family. On failure
				// the exception is printed and mFamily stays null.
				mFamily = GsonHelper.stringToBean(jsonObject.toString(), Family.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}

/*
 * Describes a POST request keyed "EbGetCaseImage" that reports isNeedSign as false, is sent to
 * HTTP_JBT_USER_SERVER_NEW, and has a Result that turns the original_list value into a list of
 * strings.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import java.util.List;

import org.json.JSONObject;

public class EbGetCaseImageRequest extends HttpPostRequest {

	@Override
	public boolean isNeedSign() {
		return false;
	}
	@Override
	public String getRequestURL() {
		return HTTP_JBT_USER_SERVER_NEW;
	}

	@Override
	public BaseHttpResult createResult() {
		return new EbGetCaseImageRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public List<String> original_list;


		@Override
		public void parseBody(JSONObject data) {
			try {
				// optString does not throw for a missing key; it returns an empty string instead.
				// For an array value it returns the array's JSON text, and GsonHelper parses that
				// text.
				original_list = GsonHelper.stringToList(data.optString("original_list"),
						new TypeToken<List<String>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public String getKey() {
		return "EbGetCaseImage";
	}

}

/*
 * Describes a POST request keyed "EbGetCaseImageError" that reports isNeedSign as false and is
 * sent to HTTP_JBT_USER_SERVER_NEW. It carries no fields and reads code, message, qiniuPrefix and
 * a case_list array of CaseInfo from the response.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.tpa.CaseInfo;

import java.util.List;

import org.json.JSONObject;

public class EbGetCaseImageErrorRequest extends HttpPostRequest {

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
		return new EbGetCaseImageErrorRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public int code;
		public String message;
		public String qiniuPrefix;
		public List<CaseInfo> caseInfoList;


		@Override
		public void parseBody(JSONObject data) {
			try {
				// Fields are filled in the order code, message, qiniuPrefix, then the list. The
				// first missing or mistyped key throws and the trace is printed, so every later
				// field keeps its default of 0 or null.
				code =data.getInt("code");
				message =data.getString("message");
				qiniuPrefix =data.getString("qiniuPrefix");
				caseInfoList = GsonHelper.stringToList(data.getJSONArray("case_list").toString(),
						new TypeToken<List<CaseInfo>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public String getKey() {
		return "EbGetCaseImageError";
	}

}

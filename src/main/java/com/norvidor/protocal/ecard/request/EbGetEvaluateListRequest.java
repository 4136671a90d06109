/*
 * Describes a signed, paged evaluation-list action for a card number. Result.parseBody reads
 * total_count first and then maps evaluate_list into UserEvaluate objects through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UserEvaluate;

import java.util.List;

import org.json.JSONObject;

public class EbGetEvaluateListRequest extends HttpPostRequest {

	public static class Result extends HttpPostResult {

		public List<UserEvaluate> mUserEvaluateList;

		public int total_count = 0;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// Order matters here. getInt throws when total_count is missing or not a number,
				// which skips the list as well: the list stays null and the count stays 0. A
				// missing evaluate_list on its own still keeps the count.
				total_count = json.getInt("total_count");

				// toString re-serializes the array because GsonHelper takes text, and the
				// TypeToken subclass keeps the List<UserEvaluate> type at run time.
				mUserEvaluateList = GsonHelper.stringToList(
						json.getJSONArray("evaluate_list").toString(),
						new TypeToken<List<UserEvaluate>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public String mc_no; // 会员卡号

	public int page_no;
	public int page_size;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "EbGetEvaluateList";
	}

	public String getMc_no() {
		return mc_no;
	}

	public int getPage_no() {
		return page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	@Override
	public String getRequestURL() {
		return "https://ecard-api.example/action/";
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

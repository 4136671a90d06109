/*
 * Requests one page of the score log for the card number in mc_no, using page_no and page_size, as
 * a signed POST. The nested Result takes total_score and the log_list array from the reply and
 * turns each element into a LogScore through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.LogScore;

import java.util.List;

import org.json.JSONObject;

public class EbGetScoreLogRequest extends HttpPostRequest {
	public String mc_no;
	/**
	 * Plain int paging fields, so each is 0 when no setter is called.
	 */
	public int page_no;
	public int page_size;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public String getKey() {
		return "EbGetScoreLog";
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
		return "https://api.service.example/action/";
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

	public static class Result extends HttpPostResult {

		public int total_score = 0;//积分余额

		public List<LogScore> mLogScoreList;//积分流水

		@Override
		public void parseBody(JSONObject bodyObj) {
			try {
				// A missing or non-numeric total_score throws here, so log_list is then never read
				// and mLogScoreList stays null.
				total_score = bodyObj.getInt("total_score");
				mLogScoreList = GsonHelper.stringToList(bodyObj.getJSONArray("log_list").toString(),
						new TypeToken<List<LogScore>>() {
						});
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

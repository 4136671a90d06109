/*
 * Describes a POST request keyed "EbGetAdditionalCardList" that reports isNeedSign as true. It
 * sends an mc_no value and an array of card type codes, and reads back a total count plus a list
 * of AdditionalCard objects.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.AdditionalCard;

import java.util.List;

import org.json.JSONObject;

public class EbGetAdditionalCardListRequest extends HttpPostRequest {


	public String mc_no;//	电子名片编号
	/**
	 * setCard_types keeps the caller's array rather than a copy, so edits made to it after setting
	 * show up in this request.
	 */
	public int[] card_types;//	附属卡类型

	public String getMc_no() {
		return mc_no;
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	public int[] getCard_types() {
		return card_types;
	}

	public void setCard_types(int[] card_types) {
		this.card_types = card_types;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
	@Override
	public String getRequestURL() {
		return "https://api.ecard-service.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new EbGetAdditionalCardListRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public int total_count = 0;//附属卡总数
		public List<AdditionalCard> mAdditionalCardList;


		@Override
		public void parseBody(JSONObject data) {
			try {
				// total_count is read first. If it is missing, getInt throws and the catch prints
				// the trace before the list is parsed, so the list stays null and total_count
				// stays 0.
				total_count =data.getInt("total_count");
				mAdditionalCardList = GsonHelper.stringToList(data.getJSONArray("additional_card_list").toString(),
						new TypeToken<List<AdditionalCard>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}

	@Override
	public String getKey() {
		return "EbGetAdditionalCardList";
	}

}

/*
 * Describes a signed, paged recharge-list action for a card number, with year, month and a flag as
 * filters. Result reads total_count and then maps recharge_list into Recharge objects through
 * GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Recharge;

import java.util.List;

import org.json.JSONObject;

public class EbGetRechargeListrRequest extends HttpPostRequest {

	public static class Result extends HttpPostResult {

		public List<Recharge> mRechargeList;

		public int total_count = 0;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// getInt throws when total_count is missing or not a number, which also skips the
				// list, leaving it null and the count at 0. A missing recharge_list on its own
				// still keeps the count.
				total_count = json.getInt("total_count");

				// The array is turned back into text for GsonHelper, and the TypeToken subclass
				// keeps the Recharge element type at run time.
				mRechargeList = GsonHelper.stringToList(
						json.getJSONArray("recharge_list").toString(),
						new TypeToken<List<Recharge>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public String mc_no; // 会员卡号

	/**
	 * get_month and get_year are Integer, so they can be null when not set, whereas get_flag,
	 * page_no and page_size are int and start at 0.
	 */
	public Integer get_month; // 获取月份

	public int get_flag;

	public Integer get_year; // 获取年份

	public int page_no;
	public int page_size;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getGet_flag() {
		return get_flag;
	}

	public Integer getGet_month() {
		return get_month;
	}

	public Integer getGet_year() {
		return get_year;
	}

	@Override
	public String getKey() {
		return "EbGetRechargeList";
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

	public void setGet_flag(int get_flag) {
		this.get_flag = get_flag;
	}

	public void setGet_month(Integer get_month) {
		this.get_month = get_month;
	}

	public void setGet_year(Integer get_year) {
		this.get_year = get_year;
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

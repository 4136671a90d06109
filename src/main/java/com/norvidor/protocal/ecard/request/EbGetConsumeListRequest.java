/*
 * Describes a signed, paged consume-list action for a card number, filtered by year, month and a
 * flag. Callers fill the public fields or their setters, and createResult gives the Result that
 * parses the response. That Result turns the body's consume_list array into Consume objects
 * through GsonHelper and then reads totalAmount.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Consume;

import java.util.List;

import org.json.JSONObject;

public class EbGetConsumeListRequest extends HttpPostRequest {

	public static class Result extends HttpPostResult {

		public List<Consume> mConsumeList;

		public double totalAmount = 0;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// The array is turned back into JSON text because GsonHelper takes a string, and
				// the anonymous TypeToken keeps the Consume element type that erasure would lose.
				// If consume_list is missing, getJSONArray throws: the list stays null and
				// totalAmount is never read, so it stays 0.
				mConsumeList = GsonHelper.stringToList(json.getJSONArray(
						"consume_list").toString(),
						new TypeToken<List<Consume>>() {
						});

				// optDouble falls back to 0.0 when totalAmount is absent or not numeric, so a
				// missing total reads the same as a real zero.
				totalAmount = json.optDouble("totalAmount", 0.0);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public String mc_no; // 会员卡号

	/**
	 * The int filter and paging fields start at 0 until set; nothing in this class checks their
	 * range.
	 */
	public int get_flag;

	public int get_month; // 获取月份

	public int get_year; // 获取年份

	public int page_no;
	public int page_size;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getGet_flag() {
		return get_flag;
	}

	public int getGet_month() {
		return get_month;
	}

	public int getGet_year() {
		return get_year;
	}

	@Override
	public String getKey() {
		return "EbGetConsumeList";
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

	public void setGet_month(int get_month) {
		this.get_month = get_month;
	}

	public void setGet_year(int get_year) {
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

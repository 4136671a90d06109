/*
 * Describes a signed, paged healthy-list action filtered by info type and keyword. Result reads
 * total_count and then maps healthy_list into HeathyInfoAndRecommend objects through GsonHelper.
 * Request fields are public and also have getters and setters.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.HeathyInfoAndRecommend;

import java.util.List;

import org.json.JSONObject;

/** 获取健康资讯列表接口 */
public class EbGetHealthyListRequest extends HttpPostRequest {

	public static class Result extends HttpPostResult {

		public int total_count = 0;
		
		public List<HeathyInfoAndRecommend> mHeathyInfoList;

		@Override
		public void parseBody(JSONObject json) {
			try {
				
				// getInt throws when total_count is missing, which also skips the list, so the
				// list is null and the count keeps its initial 0. If only healthy_list is missing,
				// the count is set but the list stays null.
				total_count = json.getInt("total_count");
				
				// The array is re-serialized to text for GsonHelper, and the TypeToken subclass
				// carries the element type past erasure.
				mHeathyInfoList = GsonHelper.stringToList(json.getJSONArray("healthy_list").toString(),
						new TypeToken<List<HeathyInfoAndRecommend>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public int info_type; // 信息类型

	public int page_no; //	第几页
	
	public int page_size; // 每页数量
	
	/**
	 * key_word is the only reference field, so it stays null until setKey_word is called, while
	 * the int filters start at 0.
	 */
	public String key_word; // 搜索关键字	
	

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public int getInfo_type() {
		return info_type;
	}

	@Override
	public String getKey() {
		return "EbGetHealthyList";
	}

	public String getKey_word() {
		return key_word;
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

	public void setInfo_type(int info_type) {
		this.info_type = info_type;
	}

	public void setKey_word(String key_word) {
		this.key_word = key_word;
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

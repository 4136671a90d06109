/*
 * Describes a POST request keyed "EbGetCityList" that reports isNeedSign as true. It sends
 * city_id, get_key, get_value and a list of EbGetCityListEntity parameters, then reads back
 * total_count and a city_list array bound to RsGroup objects. Request fields are public with
 * matching getters and setters, and all start as null when unset.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.request.entity.EbGetCityListEntity;
import com.norvidor.protocal.model.RsGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class EbGetCityListRequest extends HttpPostRequest {

	public String city_id;
	public String get_key;
	public String get_value;
	/**
	 * setParam_list stores the given list reference itself, so the caller and this request share
	 * one list.
	 */
	public ArrayList<EbGetCityListEntity> param_list;

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getGet_key() {
		return get_key;
	}

	public void setGet_key(String get_key) {
		this.get_key = get_key;
	}

	public String getGet_value() {
		return get_value;
	}

	public void setGet_value(String get_value) {
		this.get_value = get_value;
	}

	public ArrayList<EbGetCityListEntity> getParam_list() {
		return param_list;
	}

	public void setParam_list(ArrayList<EbGetCityListEntity> param_list) {
		this.param_list = param_list;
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
		return new EbGetCityListRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public int total_count = 0;
		public List<RsGroup> mRsGroup;

		@Override
		public void parseBody(JSONObject data) {
			try {
				// If total_count is absent, getInt throws before city_list is read, so mRsGroup
				// stays null and total_count stays 0; the catch only prints the trace.
				total_count = data.getInt("total_count");
				mRsGroup = GsonHelper.stringToList(data.getJSONArray("city_list").toString(),
						new TypeToken<List<RsGroup>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getKey() {
		return "EbGetCityList";
	}
	
}

/*
 * Declares a signed POST request that asks for RsTag items by gp_id, an o2oCity flag and an
 * optional position, plus a Result that parses the reply. getKey returns the same action key
 * string as EbGetRsTagListRequest. parseBody reads total_count and tag_list in that order.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.RsTag;

import java.util.List;

import org.json.JSONObject;

public class EbGetRsTagListTypeRequest extends HttpPostRequest {

	private String gp_id;
	/**
	 * Primitive boolean, so it is false until setO2oCity is called.
	 */
	private boolean o2oCity;

	public Double latitude;
	public Double longitude;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getGp_id() {
		return gp_id;
	}

	@Override
	public String getKey() {
		return "EbGetRsTagList";
	}

	public Double getLatitude() {
		return latitude;
	}

	public Double getLongitude() {
		return longitude;
	}

	@Override
	public String getRequestURL() {
		return "https://api.service.example/action/";
	}

	public boolean isO2oCity() {
		return o2oCity;
	}

	public void setGp_id(String gp_id) {
		this.gp_id = gp_id;
	}

	public void setLatitude(Double latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(Double longitude) {
		this.longitude = longitude;
	}

	public void setO2oCity(boolean o2oCity) {
		this.o2oCity = o2oCity;
	}

	public static class Result extends HttpPostResult {

		public int total_count=0;
		public List<RsTag> mRsTag;

		@Override
		public void parseBody(JSONObject bodyObj) {
			try {
				// Errors are caught and printed, not rethrown: a missing tag_list after a valid
				// total_count of 5 leaves total_count at 5 and mRsTag at its previous value, which
				// is null on a fresh Result.
				total_count = bodyObj.getInt("total_count");
				mRsTag = GsonHelper.stringToList(
						bodyObj.getJSONArray("tag_list").toString(),
						new TypeToken<List<RsTag>>() {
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

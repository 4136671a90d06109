/*
 * Describes a signed action that sends a city name with latitude and longitude and maps the whole
 * response body onto one RsGroup. Result.parseBody hands the full JSON text to GsonHelper rather
 * than reading single keys, so which keys are used depends on RsGroup's fields.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.RsGroup;

import org.json.JSONObject;

public class EbGetCurrCityRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        public RsGroup mRsGroup;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // Any failure is printed and leaves mRsGroup null, so callers must check it before
                // use.
                mRsGroup = GsonHelper.stringToBean(json.toString(),
                        RsGroup.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public String city_name; // 市区名称
    /**
     * Latitude and longitude are primitives, so an unset coordinate is sent as 0.0 rather than
     * being absent.
     */
    public double latitude; // 纬度
    public double longitude; // 经度

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getCity_name() {
        return city_name;
    }

    @Override
    public String getKey() {
        return "EbGetCurrCity";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

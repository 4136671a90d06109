/*
 * Describes a signed action that sends team_id and city_id and gets back a total count plus
 * retail_shop_list mapped to Retailshop objects through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Retailshop;

import java.util.List;

import org.json.JSONObject;

public class EbGetRetailShopByTeamIdRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        public List<Retailshop> mRetailshop;

        public int total_count = 0;

        @Override
        public void parseBody(JSONObject json) {
            try {
                // getInt throws when total_count is missing, which skips the list too, so the list
                // stays null and the count stays 0. If only retail_shop_list is missing, the count
                // is kept and the list stays null.
                total_count = json.getInt("total_count");

                mRetailshop = GsonHelper.stringToList(
                        json.getJSONArray("retail_shop_list").toString(),
                        new TypeToken<List<Retailshop>>() {
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Both parameters are reference types, so each stays null until its setter is called.
     */
    public Integer team_id;
    public String city_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getCity_id() {
        return city_id;
    }

    @Override
    public String getKey() {
        return "EbGetRetailShopByTeamId";
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }

    public Integer getTeam_id() {
        return team_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setTeam_id(Integer team_id) {
        this.team_id = team_id;
    }

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

/*
 * Describes a signed action that sends team_id and maps the response's house_list array into
 * Wellness objects through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Wellness;

import java.util.List;

import org.json.JSONObject;

public class EbGetHouseAndRoomTypeRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        public List<Wellness> mWellNess;
        @Override
        public void parseBody(JSONObject json) {
            try {
                // If house_list is missing, getJSONArray throws; the error is printed and
                // mWellNess stays null rather than becoming an empty list.
                mWellNess = GsonHelper.stringToList(json.getJSONArray("house_list").toString(),
                        new TypeToken<List<Wellness>>() {
                        });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * team_id is an Integer, so unlike an int it stays null when not set.
     */
    public Integer team_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetHouseAndRoomType";
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }


    public Integer getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Integer team_id) {
        this.team_id = team_id;
    }


	@Override
	public boolean isNeedSign() {
		return true;
	}
}

/*
 * Posts a signed sports-by-date query and parses the response into a total count and a list of
 * Sports entries read from "sports_list".
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Sports;

import java.util.List;

import org.json.JSONObject;

public class JbGetSportsByDateRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSportsByDate";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health-app.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;

        public List<Sports> mSports;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The count is read before the list. A missing "total_count" throws first and
                // leaves both fields at their defaults of 0 and null, while an absent
                // "sports_list" leaves the count set and mSports null.
                total_count = bodyObj.getInt("total_count");
                mSports = GsonHelper.stringToList(bodyObj.getJSONArray("sports_list").toString(),
                        new TypeToken<List<Sports>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Posts a signed weight-list request and parses the response into a total count and a list of
 * Weight entries from "weight_list".
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Weight;

import java.util.List;

import org.json.JSONObject;

public class JbGetWeightListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetWeightList";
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

        public List<Weight> mWeightList;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The count is read before the list. A missing "total_count" throws and leaves
                // total_count at 0 and mWeightList null, while an absent "weight_list" leaves the
                // count set and the list null.
                total_count = bodyObj.getInt("total_count");
                mWeightList = GsonHelper.stringToList(bodyObj.getJSONArray("weight_list")
                        .toString(), new TypeToken<List<Weight>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Posts a signed uric-acid-by-date query and parses a total count plus a UricAcid list, which the
 * response carries under the generic key "list".
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UricAcid;

import java.util.List;

import org.json.JSONObject;

public class JbGetUricAcidByDateRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetUricAcidByDate";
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

        /**
         * Despite the singular name, this holds the whole UricAcid list parsed from "list".
         */
        public List<UricAcid> mUricAcid;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The count is read before the list. A missing "total_count" throws and leaves
                // total_count at 0 and mUricAcid null, while a missing "list" leaves the count set
                // and the list null.
                total_count = bodyObj.getInt("total_count");
                mUricAcid = GsonHelper.stringToList(bodyObj.getJSONArray("list").toString(),
                        new TypeToken<List<UricAcid>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Describes the signed JbGetPregnancyInfoList action, which sends no fields of its own and returns
 * PregnancyHealthInfo entries from the list field of the body.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.PregnancyHealthInfo;

import java.util.List;

import org.json.JSONObject;

public class JbGetPregnancyInfoListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbGetPregnancyInfoList";
    }

    public static class Result extends HttpPostResult {
        /**
         * Null until parseBody runs, and still null after a failed conversion.
         */
        public List<PregnancyHealthInfo> mPregnancyInfos;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optString returns the array's JSON text, or "" when list is absent, so the read
                // itself cannot throw. Only the GsonHelper conversion can throw, and that
                // exception is only logged.
                List<PregnancyHealthInfo> list = GsonHelper.stringToList(jsonObject.optString("list"), new TypeToken<List<PregnancyHealthInfo>>() {});
                mPregnancyInfos = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Describes the signed JbGetOxygenList action, which sends no fields of its own and returns a
 * total count plus a list of Oxygen readings. Parsing matches JbGetOxygenByDateRequest, and the
 * action key is the only difference.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Oxygen;

import java.util.List;

import org.json.JSONObject;

/**
 * 获得氧气信息
 */
public class JbGetOxygenListRequest extends HttpPostRequest {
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
        return "JbGetOxygenList";
    }

    public static final class Result extends HttpPostResult {

        private int total_count;


        private List<Oxygen> mOxygenList;

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public List<Oxygen> getOxygenList() {
            return mOxygenList;
        }

        public void setOxygenList(List<Oxygen> mOxygenList) {
            this.mOxygenList = mOxygenList;
        }

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // With the default 0, a missing or non-numeric total_count leaves the count at 0
                // without throwing, so the list is still parsed.
                total_count = jsonObject.optInt("total_count", 0);
                // optString gives the list array's JSON text, or "" when the key is absent. A
                // conversion exception is logged and leaves mOxygenList null, while total_count
                // keeps its value.
                List<Oxygen> list = GsonHelper.stringToList(jsonObject.optString("list").toString(), new TypeToken<List<Oxygen>>() {
                });
                mOxygenList = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

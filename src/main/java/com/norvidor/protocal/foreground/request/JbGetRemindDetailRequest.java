/*
 * Describes the signed JbGetRemindDetail action, which sends no fields of its own and returns a
 * total count plus a list of RemindDetail entries. Result exposes them through getTotal_count and
 * getRemindDetailList.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.RemindDetail;

import java.util.List;

import org.json.JSONObject;

/**
 * 获得提醒详情
 */
public class JbGetRemindDetailRequest extends HttpPostRequest {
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
        return "JbGetRemindDetail";
    }

    public static final class Result extends HttpPostResult {

        private int total_count;

        private List<RemindDetail> mRemindDetailList;

        public List<RemindDetail> getRemindDetailList() {
            return mRemindDetailList;
        }

        public void setRemindDetailList(List<RemindDetail> mRemindDetailList) {
            this.mRemindDetailList = mRemindDetailList;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // optInt falls back to 0 for a missing or non-numeric total_count, so this line
                // cannot throw and the list step always runs.
                total_count = jsonObject.optInt("total_count");
                // optString yields the list array's JSON text, or "" when the key is absent. If
                // the conversion throws, the exception is only logged and mRemindDetailList stays
                // null.
                List<RemindDetail> list = GsonHelper.stringToList(jsonObject.optString("list"), new TypeToken<List<RemindDetail>>() {
                });
                mRemindDetailList = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

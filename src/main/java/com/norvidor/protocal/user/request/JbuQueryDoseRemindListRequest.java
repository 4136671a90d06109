/*
 * Describes the signed JbuQueryDoseRemindList request, whose isNeedSign returns true. The Result
 * built by createResult reads a total_count integer from the response body. It also reads a
 * remind_list array of DoseRemind objects.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.DoseRemind;

import java.util.List;

import org.json.JSONObject;

/**
 * 查询用药提醒列表 /action/JbuQueryDoseRemindList
 */
public class JbuQueryDoseRemindListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuQueryDoseRemindList";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;
        public List<DoseRemind> mDoseRemindList;

        @Override
        public void parseBody(JSONObject body) {
            // Both reads share one try and run in order. If total_count is missing, the count
            // stays 0 and the list stays null. If total_count is read but remind_list is missing,
            // the count is stored while the list stays null.
            try {
                total_count = body.getInt("total_count");
                mDoseRemindList = GsonHelper.stringToList(body.getJSONArray("remind_list").toString(),
                        new TypeToken<List<DoseRemind>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuQueryDoseRemindListRequest.Result();
    }
}

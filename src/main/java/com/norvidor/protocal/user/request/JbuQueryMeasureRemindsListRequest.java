/*
 * Describes the JbuQueryMeasureRemindsList request, sent to the action base URL. Its Result keeps
 * the count and the MeasureRemind list in private fields behind getters and setters. parseBody
 * fills those fields from the total_count and remind_list keys of the response body.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MeasureRemind;

import java.util.List;

import org.json.JSONObject;

public class JbuQueryMeasureRemindsListRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuQueryMeasureRemindsList";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result extends HttpPostResult {
        /**
         * Starts at 0 through Java's default initialization. It stays 0 if parseBody cannot read
         * total_count and no setter is called.
         */
        private int total_count;
        private List<MeasureRemind> mMeasureRemindList;

        public List<MeasureRemind> getMeasureRemindList() {
            return mMeasureRemindList;
        }

        public int getTotal_count() {
            return total_count;
        }

        @Override
        public void parseBody(JSONObject body) {
            // Both reads share one try. If total_count is absent, nothing is set. If only
            // remind_list is absent, the count is stored but the list stays null, so
            // getMeasureRemindList can return null even when getTotal_count is above 0.
            try {
                total_count = body.getInt("total_count");
                mMeasureRemindList = GsonHelper.stringToList(body.getJSONArray("remind_list").toString(),
                        new TypeToken<List<MeasureRemind>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setMeasureRemindList(List<MeasureRemind> mMeasureRemindList) {
            this.mMeasureRemindList = mMeasureRemindList;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }


    @Override
    public BaseHttpResult createResult() {
        return new JbuQueryMeasureRemindsListRequest.Result();
    }
}

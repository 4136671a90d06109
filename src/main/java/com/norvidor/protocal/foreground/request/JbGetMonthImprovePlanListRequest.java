/*
 * Describes the signed JbGetMonthImprovePlanList action, which sends no fields of its own and
 * returns a health state, a total count and a list of MonthImprovePlan entries held privately in
 * Result.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.MonthImprovePlan;

import java.util.List;

import org.json.JSONObject;

public class JbGetMonthImprovePlanListRequest extends HttpPostRequest {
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
        return "JbGetMonthImprovePlanList";
    }

    public static class Result extends HttpPostResult {
        /**
         * Kept as the raw int from the body and not interpreted here; a missing key reads as 0.
         */
        private int health_state;
        private int total_count;
        private List<MonthImprovePlan> mMonthImprovePlans;

        public int getHealth_state() {
            return health_state;
        }

        public void setHealth_state(int health_state) {
            this.health_state = health_state;
        }

        public List<MonthImprovePlan> getMonthImprovePlans() {
            return mMonthImprovePlans;
        }

        public void setMonthImprovePlans(List<MonthImprovePlan> monthImprovePlans) {
            mMonthImprovePlans = monthImprovePlans;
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
                // optInt returns 0 for a missing or non-numeric key, so health_state and
                // total_count are set before the list step can fail.
                health_state = jsonObject.optInt("health_state");
                total_count = jsonObject.optInt("total_count");
                // optJSONArray returns null when list is absent or not an array, unlike the
                // optString reads in the neighbouring requests. Calling toString on that null
                // throws NullPointerException, which the catch logs, leaving mMonthImprovePlans
                // null.
                List<MonthImprovePlan> list = GsonHelper.stringToList(jsonObject.optJSONArray("list").toString(), new TypeToken<List<MonthImprovePlan>>() {});
                mMonthImprovePlans = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

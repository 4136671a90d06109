/*
 * Describes the signed JbGetMonthImproveList action, which sends no fields of its own and returns
 * a finish rate, a total count and a list of MonthImproveProcess entries. Result keeps these
 * private behind getters and setters and fills them in parseBody.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.MonthImproveProcess;

import java.util.List;

import org.json.JSONObject;

public class JbGetMonthImproveListRequest extends HttpPostRequest {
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
        return "JbGetMonthImproveList";
    }

    public static class Result extends HttpPostResult {
        /**
         * When the finish_rate key is missing, optDouble leaves this as NaN rather than 0, and
         * every comparison against NaN is false.
         */
        private double finish_rate;
        private int total_count ;
        private List<MonthImproveProcess> mMonthImproveProcesses;


        public double getFinish_rate() {
            return finish_rate;
        }

        public void setFinish_rate(double finish_rate) {
            this.finish_rate = finish_rate;
        }

        public List<MonthImproveProcess> getMonthImproveProcesses() {
            return mMonthImproveProcesses;
        }

        public void setMonthImproveProcesses(List<MonthImproveProcess> monthImproveProcesses) {
            mMonthImproveProcesses = monthImproveProcesses;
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
                // Both scalars are read first with opt methods, which do not throw on a missing
                // key. They are therefore set even when the later list conversion fails, and a
                // missing total_count becomes 0.
                finish_rate = jsonObject.optDouble("finish_rate");
                total_count = jsonObject.optInt("total_count");
                // The text passed on is the list array's JSON, or "" when the key is missing. A
                // conversion exception leaves mMonthImproveProcesses null.
                List<MonthImproveProcess> list = GsonHelper.stringToList(jsonObject.optString("list").toString(), new TypeToken<List<MonthImproveProcess>>() {});
                mMonthImproveProcesses = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

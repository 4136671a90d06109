/*
 * Declares the JbuCountRemind POST request and a result exposing three reminder counts. parseBody
 * reads each count by key with optInt and a default of 0, and the getters and setters give access
 * to those private fields.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuCountRemindRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuCountRemind";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuCountRemindRequest.Result();
    }

    /**
     * All three counts stay 0 until parseBody runs or a setter changes them.
     */
    public static class Result extends HttpPostResult {
        private int total_count;
        private int measure_remind_count;
        private int dose_remind_count;

        public int getDose_remind_count() {
            return dose_remind_count;
        }

        public int getMeasure_remind_count() {
            return measure_remind_count;
        }

        public int getTotal_count() {
            return total_count;
        }

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Because of the explicit 0 default, a missing or non-numeric key gives 0, so a
                // zero count and an absent key look alike. optInt does not throw, so the catch
                // only matters if jsonObject itself is null.
                total_count = jsonObject.optInt("total_count", 0);
                measure_remind_count = jsonObject.optInt("measure_remind_count", 0);
                dose_remind_count = jsonObject.optInt("dose_remind_count", 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void setDose_remind_count(int dose_remind_count) {
            this.dose_remind_count = dose_remind_count;
        }

        public void setMeasure_remind_count(int measure_remind_count) {
            this.measure_remind_count = measure_remind_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
    }
}

/*
 * Posts a signed reminder-list action and turns its response body into counts, typed lists and two
 * detail objects. The request side supplies only constants: the action key, the endpoint, the
 * signing flag and a factory for the matching Result. Result.parseBody reads measurement,
 * medication and health-dynamic counts and lists, plus two RemindDetail objects, from the body
 * JSON. It stores them in private fields reached through getters and setters. Every read uses opt
 * methods, so absent keys give zero counts or empty text rather than exceptions.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.HealthDynamic;
import com.norvidor.protocal.foreground.model.MeasureReminder;
import com.norvidor.protocal.foreground.model.MedicationReminder;
import com.norvidor.protocal.foreground.model.RemindDetail;

import java.util.List;

import org.json.JSONObject;

public class JbGetRemindListRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        // Each call builds a new Result, so a parse never reuses fields left by an earlier
        // response that came through this method.
        return new Result();
    }

    @Override
    public String getKey() {
        // Action name that selects this operation; the requests shown here share one endpoint and
        // differ by this key.
        return "JbGetRemindList";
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
        /**
         * This getter and setter sit ahead of the fields but act on the same field that parseBody
         * fills from the "intervention" key.
         */
        public RemindDetail getIntervention() {
            return intervention;
        }

        public void setIntervention(RemindDetail intervention) {
            this.intervention = intervention;
        }

        private int measure_count;

        private List<MeasureReminder> measure_list;

        private int dynamic_count;

        private List<HealthDynamic> mHealthDynamicList;

        private int medication_count;

        private List<MedicationReminder> medication_list;

        /**
         * Filled from the body's "article" key, not from a key named after the field;
         * setRemindDetail can overwrite it after parsing.
         */
        private RemindDetail remindDetail;

        private RemindDetail intervention;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // optInt yields 0 when "measure_count" is absent or not numeric, so a missing
                // count reads as zero instead of aborting the parse.
                measure_count = bodyObj.optInt("measure_count");
                // optString returns the array's JSON text when the key holds an array, and empty
                // text when the key is absent. That text goes to GsonHelper with a TypeToken that
                // carries the element type, because a plain class literal cannot express
                // List<MeasureReminder>.
                measure_list = GsonHelper.stringToList(
                        bodyObj.optString("measure_list").toString(),
                        new TypeToken<List<MeasureReminder>>() {
                        });

                medication_count = bodyObj.optInt("medication_count");
                medication_list = GsonHelper
                        .stringToList(
                                bodyObj.optString("medication_list")
                                        .toString(),
                                new TypeToken<List<MedicationReminder>>() {
                                });

                dynamic_count = bodyObj.optInt("dynamic_count");

                mHealthDynamicList = GsonHelper
                        .stringToList(
                                bodyObj.optString("dynamic_list").toString(),
                                new TypeToken<List<HealthDynamic>>() {
                                });

                // Both detail objects share the RemindDetail type but come from separate keys,
                // "article" and "intervention".
                remindDetail = GsonHelper.stringToBean(bodyObj.optString("article").toString(),
                        RemindDetail.class);

                intervention = GsonHelper
                        .stringToBean(bodyObj.optString("intervention").toString(),
                                RemindDetail.class);

            } catch (Exception e) {
                // A failure lands here after the earlier fields are already set. For example, if
                // medication_list fails to parse, the measure fields hold their values, while the
                // dynamic fields and both details keep what they had before: 0 or null on a fresh
                // Result.
                e.printStackTrace();
            }

        }

        public int getDynamic_count() {
            return dynamic_count;
        }

        public List<HealthDynamic> getHealthDynamicList() {
            return mHealthDynamicList;
        }

        public int getMeasure_count() {
            return measure_count;
        }

        public List<MeasureReminder> getMeasure_list() {
            return measure_list;
        }

        public int getMedication_count() {
            return medication_count;
        }

        public List<MedicationReminder> getMedication_list() {
            return medication_list;
        }

        public RemindDetail getRemindDetail() {
            return remindDetail;
        }

        public void setDynamic_count(int dynamic_count) {
            this.dynamic_count = dynamic_count;
        }

        public void setHealthDynamicList(List<HealthDynamic> mHealthDynamicList) {
            this.mHealthDynamicList = mHealthDynamicList;
        }

        public void setMeasure_count(int measure_count) {
            this.measure_count = measure_count;
        }

        public void setMeasure_list(List<MeasureReminder> measure_list) {
            this.measure_list = measure_list;
        }

        public void setMedication_count(int medication_count) {
            this.medication_count = medication_count;
        }

        public void setMedication_list(List<MedicationReminder> medication_list) {
            this.medication_list = medication_list;
        }

        public void setRemindDetail(RemindDetail remindDetail) {
            this.remindDetail = remindDetail;
        }

    }
}

/*
 * Fetches today's exercise summary as a signed call. Result holds today's and target step counts,
 * a list of Trainings and the current plan. Unlike the other results here, its fields are private
 * and reached through getter/setter pairs. parseBody fills them using opt lookups with defaults,
 * inside one try block.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.CurrentPlanInfo;
import com.norvidor.protocal.foreground.model.Trainings;

import java.util.List;

import org.json.JSONObject;

public class JbSportsTodayInfoRequest extends HttpPostRequest {
    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbSportsTodayInfo";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    /**
     * tag : baidu
     */

    public static class Result extends HttpPostResult {
        /**
         * todaySteps : 1
         * targetSteps : 1
         * trainings : [{"name":"合合合合","describeContent":"吹","val":"12"}]
         * currentPlanInfo : {"type":2,"level":"1","period":"aa","taskDescribe":"很难","poster":"http://images.example/JbActive/poster.png"}
         */

        private int todaySteps;
        /**
         * Stays 0 when the key is missing or not numeric.
         */
        private int targetSteps;
        /**
         * Null until trainings is converted.
         */
        private List<Trainings> mTrainingsList;
        /**
         * Null until currentPlanInfo is converted.
         */
        private CurrentPlanInfo mCurrentPlanInfo;

        public int getTodaySteps() {
            return todaySteps;
        }

        public void setTodaySteps(int todaySteps) {
            this.todaySteps = todaySteps;
        }

        public int getTargetSteps() {
            return targetSteps;
        }

        public void setTargetSteps(int targetSteps) {
            this.targetSteps = targetSteps;
        }

        public List<Trainings> getTrainingsList() {
            return mTrainingsList;
        }

        public void setTrainingsList(List<Trainings> mTrainingsList) {
            this.mTrainingsList = mTrainingsList;
        }

        public CurrentPlanInfo getCurrentPlanInfo() {
            return mCurrentPlanInfo;
        }

        public void setCurrentPlanInfo(CurrentPlanInfo mCurrentPlanInfo) {
            this.mCurrentPlanInfo = mCurrentPlanInfo;
        }

        @Override
        public void parseBody(JSONObject body) {
            try {
                // optInt never throws here. A missing or non-numeric value gives the default 0, so
                // both step counts are set before any conversion that might fail.
                targetSteps = body.optInt("targetSteps",0);
                todaySteps = body.optInt("todaySteps",0);
                // optString gives the trainings array as text, or an empty string when the key is
                // missing. If conversion throws, the catch prints the error and currentPlanInfo is
                // skipped.
                mTrainingsList = GsonHelper.stringToList(body.optString("trainings"),
                        new TypeToken<List<Trainings>>(){

                        });
                // Reached only if the trainings conversion did not throw. The plan object is read
                // as text and mapped onto CurrentPlanInfo.
                mCurrentPlanInfo = GsonHelper.stringToBean(body.optString("currentPlanInfo"), CurrentPlanInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

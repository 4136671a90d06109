/*
 * Fetches one measure reminder under key JbuGetMeasureRemindsDetail. The Result maps the whole
 * reply body, not a nested field, onto a MeasureRemind through GsonHelper and exposes it through a
 * getter and setter.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MeasureRemind;

import org.json.JSONObject;

public class JbuGetMeasureRemindsDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbuGetMeasureRemindsDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public static class Result extends HttpPostResult {
        private MeasureRemind mMeasureRemind;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // The entire object is turned into text and bound to MeasureRemind, so the
                // reminder's fields must sit at the top level of the body; on any exception the
                // field keeps its previous value, null for a new Result.
                mMeasureRemind = GsonHelper.stringToBean(object.toString(),MeasureRemind.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public MeasureRemind getMeasureRemind() {
            return mMeasureRemind;
        }

        /**
         * Lets a caller replace the parsed reminder; a later parseBody call overwrites it again.
         */
        public void setMeasureRemind(MeasureRemind measureRemind) {
            this.mMeasureRemind = measureRemind;
        }
    }
}

/*
 * Defines a POST request keyed "JbGetBloodPressureDetail" that carries one blood pressure record
 * id and is flagged as needing a signature. Its Result maps the whole response body object, not a
 * nested key, onto a single BloodPressure bean.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodPressure;

import org.json.JSONObject;

public class JbGetBloodPressureDetailRequest extends HttpPostRequest {

    public String blood_pressure_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getBlood_pressure_id() {
        return blood_pressure_id;
    }

    @Override
    public String getKey() {
        return "JbGetBloodPressureDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public void setBlood_pressure_id(String blood_pressure_id) {
        this.blood_pressure_id = blood_pressure_id;
    }

    public void makeTest() {
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult{
        public BloodPressure mBloodPressure;
        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // The entire jsonObject is turned back into a string and handed to GsonHelper, so
                // the body's top-level keys must match BloodPressure's fields. If anything throws,
                // the stack trace is printed and mBloodPressure keeps its previous value, which is
                // null on a fresh Result.
                mBloodPressure = GsonHelper.stringToBean(
                        jsonObject.toString(), BloodPressure.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

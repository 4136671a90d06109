/*
 * Identifies one blood-pressure record by blood_pressure_id for the JbDeleteBloodPressure action,
 * and gives the HttpPostRequest base its endpoint and signing flag. Its Result reads nothing from
 * the response.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteBloodPressureRequest extends HttpPostRequest {

    public String blood_pressure_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getBlood_pressure_id() {
        return this.blood_pressure_id;
    }

    @Override
    public String getKey() {
        return "JbDeleteBloodPressure";
    }

    @Override
    public String getRequestURL() {
        return "https://healthapi.example/action/";
    }

    public void setBlood_pressure_id(String blood_pressure_id) {
        this.blood_pressure_id = blood_pressure_id;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        public Result() {}

        @Override
        public void parseBody(JSONObject responseJson) {}
    }

    public void makeTest() {}

}

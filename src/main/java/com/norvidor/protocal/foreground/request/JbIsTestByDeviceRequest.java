/*
 * Posts a signed per-device query and reads six integer values from the response into public
 * fields that default to 0.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbIsTestByDeviceRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbIsTestByDevice";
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
        public int weight_test = 0;

        public int blood_sugar_test = 0;

        public int blood_pressure_test = 0;

        public int uric_acid_test = 0;

        public int fetal_heart_test = 0;// 胎心

        public int blood_oxygen_test = 0;// 血氧

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The first four keys use getInt, which throws when a key is missing, and the
                // catch then skips all later reads. If "uric_acid_test" is absent, the first three
                // values are set and the remaining three stay 0, even when "fetal_heart_test" and
                // "blood_oxygen_test" are present.
                weight_test = bodyObj.getInt("weight_test");
                blood_sugar_test = bodyObj.getInt("blood_sugar_test");
                blood_pressure_test = bodyObj.getInt("blood_pressure_test");
                uric_acid_test = bodyObj.getInt("uric_acid_test");
                // These two use optInt, so their own absence yields 0 without interrupting the
                // parse.
                fetal_heart_test = bodyObj.optInt("fetal_heart_test");
                blood_oxygen_test = bodyObj.optInt("blood_oxygen_test");
            } catch (JSONException e) {
            }
        }
    }
}

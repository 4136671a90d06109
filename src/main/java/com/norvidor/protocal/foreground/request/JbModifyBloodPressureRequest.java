/*
 * Posts a signed blood pressure modification action; this client reads nothing from the response
 * body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbModifyBloodPressureRequest extends HttpPostRequest {

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbModifyBloodPressure";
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
         * parseBody ignores the body entirely, so this Result holds no data of its own beyond what
         * HttpPostResult provides.
         */
        @Override
        public void parseBody(JSONObject bodyObj) {
		}
    }
}

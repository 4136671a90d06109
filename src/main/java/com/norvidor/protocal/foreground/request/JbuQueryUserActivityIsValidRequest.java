/*
 * Checks whether an activity is valid for the user. The call is signed and posts to a different
 * base URL from the other requests here. The request carries an activity code. Result reads
 * isValid from the reply as an int, with -1 left in place when the value cannot be read.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuQueryUserActivityIsValidRequest extends HttpPostRequest {

    /**
     * Private and null until set. Only the getter and setter expose it.
     */
    private String activity_code;

    public String getActivity_code() {
        return activity_code;
    }

    public void setActivity_code(String activity_code) {
        this.activity_code = activity_code;
    }

    @Override
    public String getKey() {
        return "JbuQueryUserActivityIsValid";
    }

    @Override
    public String getRequestURL() {
        return "https://user-api.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        /**
         * -1 is the default before parsing and stays when isValid is missing.
         */
        public int isValid = -1;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // getInt throws JSONException for a missing or non-numeric value. The catch
                // handles only that exception type, so isValid keeps -1.
                isValid = body.getInt("isValid");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Requests third-party account data under key JbuGetThirdAccount. The Result keeps only the
 * open_id string from the reply body.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuGetThirdAccountRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetThirdAccount";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public static class Result extends HttpPostResult {
        public String  open_id;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // A missing open_id throws and is printed by the broad catch, so open_id stays
                // null and callers must check it.
                open_id = object.getString("open_id");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }
}

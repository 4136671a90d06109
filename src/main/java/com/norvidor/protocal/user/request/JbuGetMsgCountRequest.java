/*
 * Requests message totals under key JbuGetMsgCount. The Result reads total_count and unread_count
 * from the reply body into two int fields.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetMsgCountRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {
        /**
         * Both counts start at 0 in a fresh Result.
         */
        public int total_count;
        public int unread_count;

        @Override
        public void parseBody(JSONObject object) {
            try {
                // total_count is read first, so if it is missing the JSONException skips
                // unread_count too; a missing unread_count still leaves total_count set.
                total_count = object.getInt("total_count");
                unread_count = object.getInt("unread_count");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbuGetMsgCount";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }
}

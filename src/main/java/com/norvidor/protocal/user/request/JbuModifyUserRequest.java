/*
 * Submits a user profile change under key JbuModifyUser. The Result picks task_score out of the
 * reply body.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuModifyUserRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuModifyUser";
    }
    public static class Result extends HttpPostResult {
        /**
         * Stays 0 when task_score is absent or not numeric, since getInt throws and the catch only
         * prints the error.
         */
        public int task_score;
        @Override
        public void parseBody(JSONObject object) {
            try {
                task_score = object.getInt("task_score");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }
    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }
}

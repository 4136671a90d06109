/*
 * Fetches the user profile under key JbuGetUserInfo. The Result binds the entire reply body to a
 * User object through GsonHelper.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.User;

import org.json.JSONObject;

public class JbuGetUserInfoRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetUserInfo";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }
    public static class Result extends HttpPostResult {
        public User mUser;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // The body's top-level fields map straight onto User; any exception during binding
                // is printed and swallowed, so mUser is null when parsing fails.
                mUser = GsonHelper.stringToBean(object.toString(),User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

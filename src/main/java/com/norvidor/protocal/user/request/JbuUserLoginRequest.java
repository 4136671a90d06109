/*
 * Describes the JbuUserLogin request, which uses the URL inherited from HttpPostRequest. Its
 * Result maps the whole response body onto a User object.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.User;

import org.json.JSONObject;

public class JbuUserLoginRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuUserLogin";
    }

    public static class Result extends HttpPostResult {
        public User mUser;//用户
        public int card_state;//用户绑卡状态

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The full body is converted, not a nested user object. If conversion throws, the
                // error is printed and swallowed, and mUser stays null for the caller to check.
                mUser = GsonHelper.stringToBean(body.toString(), User.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }
}

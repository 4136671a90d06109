/*
 * Fetches a user's brief profile through a signed JbuGetUserInfoBrief POST to the same action
 * endpoint as the family-circle requests; the Result maps the whole response onto a UserInfoBrief
 * held in the public userInfo field.
 */
package com.norvidor.protocal.familycircle.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UserInfoBrief;

import org.json.JSONObject;

/**
 * 获取用户基本资料
 */
public class JbuGetUserInfoBriefRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbuGetUserInfoBrief";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        public UserInfoBrief userInfo;

        @Override
        public void parseBody(JSONObject joResponse) {

            try {
                // The entire top-level object is passed as text to GsonHelper; on any exception
                // the trace is printed and userInfo stays null on a fresh Result.
                String jsonBody = joResponse.toString();
                userInfo = GsonHelper.stringToBean(jsonBody, UserInfoBrief.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

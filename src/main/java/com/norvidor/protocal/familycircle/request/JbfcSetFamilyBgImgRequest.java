/*
 * Describes a signed POST to the shared action endpoint whose key, JbuSetFamilyBgImg, carries the
 * Jbu prefix seen in JbuGetUserInfoBriefRequest rather than the Jbfc one; its Result reads nothing
 * from the response.
 */
package com.norvidor.protocal.familycircle.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/***
 * 设置家人圈背景图片
 */
public class JbfcSetFamilyBgImgRequest extends HttpPostRequest {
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
        return "JbuSetFamilyBgImg";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        /**
         * No field of joResponse is read, so this Result holds no data specific to the call.
         */
        @Override
        public void parseBody(JSONObject joResponse) {

        }
    }

}

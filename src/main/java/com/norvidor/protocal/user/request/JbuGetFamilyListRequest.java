/*
 * Declares the JbuGetFamilyList POST request and a result holding a member count and a list of
 * Family read from the family_list array.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Family;

import java.util.List;

import org.json.JSONObject;

/**
 * JbuGetFamilyList 工程参数
 */
public class JbuGetFamilyListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetFamilyList";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {
        //总共的家庭成员数
        public int total_count = 0;
        //家庭成员列表
        public List<Family> mFamilyList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                total_count = jsonObject.optInt("total_count");
                // If family_list is absent or not an array, optJSONArray returns null and toString
                // throws. The catch prints the exception, leaving mFamilyList null while
                // total_count keeps the value read on the line above.
                mFamilyList = GsonHelper.stringToList(jsonObject.optJSONArray("family_list").toString(), new TypeToken<List<Family>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}

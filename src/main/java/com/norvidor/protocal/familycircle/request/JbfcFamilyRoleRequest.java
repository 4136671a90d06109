/*
 * Requests the family role definitions through a signed JbfcFamilyRole POST. It is the only result
 * here that reads its count with getInt, which, like getJSONArray, throws on a missing or mistyped
 * key instead of returning a default.
 */
package com.norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyRole;

import java.util.List;

import org.json.JSONObject;

/**
 * 家人角色定义API
 */

public class JbfcFamilyRoleRequest extends HttpPostRequest {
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
        return "JbfcFamilyRole";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public int total_count;
        public List<FamilyRole> mFamilyRoleList;


        @Override
        public void parseBody(JSONObject joResponse) {
            try {

                // If total_count is absent the exception skips the list step too, leaving
                // total_count 0 and mFamilyRoleList null; if only the array is absent, the count
                // is kept but the list stays null.
                total_count = joResponse.getInt("total_count");
                String family_role_list = joResponse.getJSONArray("family_role_list").toString();
                mFamilyRoleList = GsonHelper.stringToList(family_role_list, new TypeToken<List<FamilyRole>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

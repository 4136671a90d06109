/*
 * Fetches the family member list with a signed JbfcGetFamilyList POST. The Result takes
 * total_count as given and converts the family_list value into FamilyC objects through GsonHelper;
 * the count and the list are read separately and are not compared.
 */
package com.norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyC;

import java.util.List;

import org.json.JSONObject;

/**
 * 家人列表
 */

public class JbfcGetFamilyListRequest extends HttpPostRequest {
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
        return "JbfcGetFamilyList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }


    public static class Result extends HttpPostResult {

        public int total_count;
        public List<FamilyC> mFcFamily;


        @Override
        public void parseBody(JSONObject joResponse) {
            try {
                total_count = joResponse.optInt("total_count");
                // optString hands back the array's JSON text, or an empty string if family_list is
                // missing, and the TypeToken subclass preserves the FamilyC element type for
                // GsonHelper.
                String family_list_json = joResponse.optString("family_list");
                mFcFamily = GsonHelper.stringToList(family_list_json, new TypeToken<List<FamilyC>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

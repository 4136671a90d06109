/*
 * Fetches the family-circle message feed with a signed JbfcFamilyMsgList POST. Its Result copies
 * the total count, the two measurement counts and the background image text from the top level of
 * the response, then converts the family_msg_list value into FamilyMsgExt objects through
 * GsonHelper.
 */
package com.norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyMsgExt;

import java.util.List;

import org.json.JSONObject;

/**
 * 家人圈列表API
 */

public class JbfcFamilyMsgListRequest extends HttpPostRequest {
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
        return "JbfcFamilyMsgList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public int total_count;
        public List<FamilyMsgExt> mFamilyCircleMessages;

        public int myDeviceMeasureNum;//该用户的设备检测数量
        public int familyDeviceMeasureNum; //家人的检测数量


        public String familyBgImg; //家人圈背景图

        @Override
        public void parseBody(JSONObject joResponse) {

            try {
                total_count = joResponse.optInt("total_count");
                myDeviceMeasureNum = joResponse.optInt("myDeviceMeasureNum");
                familyDeviceMeasureNum = joResponse.optInt("familyDeviceMeasureNum");
                familyBgImg = joResponse.optString("familyBgImg");
                // optString returns the array's JSON text, and an empty string rather than an
                // exception when the key is missing.
                String family_msg_list_json = joResponse.optString("family_msg_list");
                // The anonymous TypeToken subclass keeps the List<FamilyMsgExt> element type that
                // erasure would drop; if conversion throws, the counts above stay set but the list
                // keeps its previous value.
                mFamilyCircleMessages = GsonHelper.stringToList(family_msg_list_json,new TypeToken<List<FamilyMsgExt>>() {}) ;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Fetches unread comments with a signed JbfcGetUnReadCommentList POST. The Result reads
 * total_count and the list array, converts the array's JSON text into FamilyUnreadComment objects
 * through GsonHelper, and exposes both through getters.
 */
package com.norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyUnreadComment;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 读取未读评论信息列表
 */

public class JbfcGetUnReadCommentListRequest extends HttpPostRequest {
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
        return "JbfcGetUnReadCommentList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        /**
         * An Integer rather than int, so it is null until parseBody runs and afterwards holds
         * optInt's value, 0 when total_count is absent.
         */
        private Integer total_count;
        private List<FamilyUnreadComment> mFamilyUnreadComments;

        public Integer getTotal_count() {
            return total_count;
        }

        public List<FamilyUnreadComment> getFamilyUnreadComments() {
            return mFamilyUnreadComments;
        }

        @Override
        public void parseBody(JSONObject joResponse) {
            try {

                total_count = joResponse.optInt("total_count");
                // getJSONArray throws when list is missing or not an array, so total_count is then
                // set while the list stays null.
                JSONArray listJSONArray = joResponse.getJSONArray("list");
                // The anonymous TypeToken subclass carries the generic element type past erasure.
                mFamilyUnreadComments = GsonHelper.stringToList(listJSONArray.toString(), new TypeToken<List<FamilyUnreadComment>>() {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

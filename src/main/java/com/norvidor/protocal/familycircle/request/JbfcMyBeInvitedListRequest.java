/*
 * Lists the invitations the user has received via a signed JbfcMyBeInvitedList POST. The Result
 * reads the count leniently and the invite_list array strictly, then converts that array into
 * FamilyInvite objects with GsonHelper.
 */
package com.norvidor.protocal.familycircle.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyInvite;

import java.util.List;

import org.json.JSONObject;

/**
 * 查看我被邀请的列表
 */

public class JbfcMyBeInvitedListRequest extends HttpPostRequest {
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
        return "JbfcMyBeInvitedList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {

        public int total_count;
        public List<FamilyInvite> mBeInviteds;


        @Override
        public void parseBody(JSONObject joResponse) {
            try {

                total_count = joResponse.optInt("total_count");
                // getJSONArray throws on a missing or non-array invite_list, so the count survives
                // while mBeInviteds stays null; toString feeds the array's JSON text to
                // GsonHelper, and the TypeToken keeps the element type.
                String invite_list = joResponse.getJSONArray("invite_list").toString();
                mBeInviteds = GsonHelper.stringToList(invite_list, new TypeToken<List<FamilyInvite>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Requests a message list under key JbuGetMsgList. The Result keeps the server's total_count next
 * to the MsgBox objects rebuilt from the msg_list array, so a caller can compare the items loaded
 * with the total.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MsgBox;

import java.util.List;

import org.json.JSONObject;

public class JbuGetMsgListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetMsgList";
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
        public List<MsgBox> mMsgBoxList;
        public int total_count=0;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // The count is read first and the list second. A missing msg_list leaves the count
                // stored and mMsgBoxList null, while a missing total_count aborts both and the
                // count stays 0.
                total_count =  object.getInt("total_count");
                mMsgBoxList = GsonHelper.stringToList(object.getJSONArray("msg_list").toString(),new TypeToken<List<MsgBox>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

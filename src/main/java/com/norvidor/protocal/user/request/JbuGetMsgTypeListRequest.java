/*
 * Requests message categories under key JbuGetMsgTypeList. The Result turns the msg_type_list
 * array into MsgTypeBox objects held in the public mMsgTypeList.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.MsgTypeBox;

import java.util.List;

import org.json.JSONObject;

public class JbuGetMsgTypeListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetMsgTypeList";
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
        public List<MsgTypeBox> mMsgTypeList;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // getJSONArray throws when msg_type_list is absent or not an array, and the catch
                // only prints it, leaving mMsgTypeList null; callers need a null check before
                // iterating.
                mMsgTypeList = GsonHelper.stringToList(object.getJSONArray("msg_type_list").toString(),new TypeToken<List<MsgTypeBox>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

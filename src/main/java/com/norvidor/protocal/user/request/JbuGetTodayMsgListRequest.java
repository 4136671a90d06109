/*
 * Requests the day's messages under key JbuGetTodayMsgList. A final Result converts the msg_list
 * array into MsgBox objects, kept in a private field reached through its getter and setter.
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

public class JbuGetTodayMsgListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbuGetTodayMsgList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

    public static final class Result extends HttpPostResult {
        private List<MsgBox> mMsgBoxList;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // Unlike the message list request, this one reads only the array and no
                // total_count; if msg_list is absent or not an array, the exception is printed and
                // the list stays null.
                mMsgBoxList = GsonHelper.stringToList(object.getJSONArray("msg_list").toString(),new TypeToken<List<MsgBox>>(){});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<MsgBox> getMsgBoxList() {
            return mMsgBoxList;
        }

        /**
         * Replaces the stored list reference with the caller's list; a later parseBody call
         * overwrites it.
         */
        public void setMsgBoxList(List<MsgBox> msgBoxList) {
            this.mMsgBoxList = msgBoxList;
        }
    }
}

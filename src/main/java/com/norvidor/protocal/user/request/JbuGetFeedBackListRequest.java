/*
 * Requests the feedback log list under key JbuGetFeedBackList. createResult hands out a Result
 * whose parseBody reads total_count and the log_list array into a list of FeedBack objects through
 * GsonHelper.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.FeedBack;

import java.util.List;

import org.json.JSONObject;

public class JbuGetFeedBackListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetFeedBackList";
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
        public List<FeedBack> mFeedBackList;
        public int total_count=0;
        @Override
        public void parseBody(JSONObject object) {
            try {
                // total_count is read before the array, so if log_list is missing the count is
                // already stored while mFeedBackList stays null; any failure is only printed.
                total_count = object.getInt("total_count");
                // The array is turned back into JSON text and rebuilt by GsonHelper; the anonymous
                // TypeToken keeps the element type FeedBack, which erasure would otherwise lose.
                mFeedBackList = GsonHelper.stringToList(object.getJSONArray("log_list").toString(),new TypeToken<List<FeedBack>>() {});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

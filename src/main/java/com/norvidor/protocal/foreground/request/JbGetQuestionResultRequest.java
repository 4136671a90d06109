/*
 * Describes the signed JbGetQuestionResult action, which sends no fields of its own and returns a
 * total count plus QuestionResult entries taken from result_list.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.QuestionResult;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JbGetQuestionResultRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbGetQuestionResult";
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;
        public List<QuestionResult> mAnswerList;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // getInt and getJSONArray throw JSONException when a key is missing or has the
                // wrong type. A body without total_count therefore leaves total_count at 0 and
                // mAnswerList null. A body without result_list keeps the parsed count but still
                // leaves mAnswerList null.
                total_count = jsonObject.getInt("total_count");
                JSONArray array = jsonObject.getJSONArray("result_list");
                List<QuestionResult> list = GsonHelper.stringToList(array.toString(), new TypeToken<List<QuestionResult>>() {});
                mAnswerList = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

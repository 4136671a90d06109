/*
 * Searches the knowledge base as a signed call. Result maps the reply's list array onto
 * SearchValue objects. There is no count field, and failures are only printed.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.SearchValue;

import java.util.List;

import org.json.JSONObject;

/**
 * FUNCTION     : 搜索知识库
 */
public class JbSearchKnowledgeListRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbSearchKnowledgeList";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }


    public static class Result extends HttpPostResult {
        /**
         * Null until the list key is found and converted.
         */
        public List<SearchValue> mSearchResults;


        @Override
        public void parseBody(JSONObject body) {
            try {
                // optJSONArray returns null for a missing or non-array list, so toString throws a
                // NullPointerException. The catch swallows it and mSearchResults stays null.
                mSearchResults = GsonHelper.stringToList(body.optJSONArray("list").toString(),
                        new TypeToken<List<SearchValue>>() { });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

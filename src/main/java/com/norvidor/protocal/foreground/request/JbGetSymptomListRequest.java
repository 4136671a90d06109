/*
 * Posts a signed symptom-list request and parses the "sym_list" array from the response body into
 * Symptom objects.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Symptom;

import java.util.List;

import org.json.JSONObject;

//JbGetSymptomList
public class JbGetSymptomListRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSymptomList";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health-app.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        public List<Symptom> mSymptomList;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // getJSONArray throws when "sym_list" is missing or not an array. The empty catch
                // then swallows the exception without printing anything, so mSymptomList stays
                // null on a fresh Result and the caller gets no trace of why.
                mSymptomList = GsonHelper.stringToList(bodyObj.getJSONArray("sym_list").toString(),
                        new TypeToken<List<Symptom>>() {
                        });
            } catch (Exception e) {
            }
        }
    }
}

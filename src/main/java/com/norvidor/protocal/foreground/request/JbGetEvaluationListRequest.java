/*
 * Requests the evaluation list for one user and maps the reply's "evaluation_list" array into
 * EvaluationListExt objects. The user id is kept as an int. The setter parses a string into it and
 * the getter turns it back into a string, so the caller passes digits as text.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.EvaluationListExt;

import java.util.List;

import org.json.JSONObject;

/**
 *
 *	获得家庭成员评估数据
 */
public class JbGetEvaluationListRequest extends HttpPostRequest {

    private int get_user_id;

    /**
     * An id of zero or below, including the default 0, reads back as ""; for example, 12 reads
     * back as "12".
     */
    public String getGet_user_id() {
        return get_user_id <= 0 ? "" : String.valueOf(get_user_id);
    }

    public void setGet_user_id(String get_user_id) {
        // null is stored as 0, which the getter then reports as "". A non-numeric string such as
        // "abc" makes parseInt throw NumberFormatException out of this setter.
        this.get_user_id = get_user_id == null ? 0 : Integer.parseInt(get_user_id);
    }

    @Override
    public String getKey() {
		return "JbGetEvaluationList";
	}
	
	@Override
	public String getRequestURL() {
		return "https://api.health.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public static class Result extends HttpPostResult {

	    public List<EvaluationListExt> mEvaluationList;

        @Override
        public void parseBody(JSONObject jsBody) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type at runtime, so
                // Gson can build EvaluationListExt elements. If the "evaluation_list" key is
                // missing, getJSONArray throws; the exception is caught and mEvaluationList stays
                // null.
                mEvaluationList = GsonHelper.stringToList(jsBody.getJSONArray("evaluation_list").toString(), new TypeToken<List<EvaluationListExt>>() {
                    });

            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    }

	public void makeTest() {
    }

	@Override
	public boolean isNeedSign() {
		return true;
	}

}

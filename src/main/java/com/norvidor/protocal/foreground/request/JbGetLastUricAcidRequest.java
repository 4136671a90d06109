/*
 * Asks for one user's most recent uric acid reading and maps the whole reply body into a UricAcid.
 * The user id is held as an int, and the request is signed.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UricAcid;

import org.json.JSONObject;

/**
 *
 *	获取最近尿酸测量值
 */
public class JbGetLastUricAcidRequest extends HttpPostRequest {

    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLastUricAcid";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getGet_user_id() {
        // Ids of zero or below come back as null rather than "". The default 0 therefore reads as
        // null.
        return get_user_id <= 0 ? null : String.valueOf(get_user_id);
    }

    public void setGet_user_id(String get_user_id) {
        // null is stored as 0, which the getter turns into null. Non-numeric text makes parseInt
        // throw.
        this.get_user_id = get_user_id == null ? 0 : Integer.parseInt(get_user_id);
    }


    public static class Result extends HttpPostResult {
        public UricAcid mUricAcid;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If mapping throws, the trace is printed and mUricAcid stays null.
                mUricAcid = GsonHelper.stringToBean(body.toString(), UricAcid.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
	public boolean isNeedSign() {
		return true;
	}
}

/*
 * Defines a POST request keyed "JbDeleteUricAcid" that holds one uric acid record id in a public
 * field with a setter and a getter. It is flagged as needing a signature, and its Result reads no
 * fields from the response body.
 */
package com.norvidor.protocal.foreground.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbDeleteUricAcidRequest extends HttpPostRequest {

  public String uric_acid_id;


    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public void setUric_acid_id(String uric_acid_id) {
        this.uric_acid_id = uric_acid_id;
    }

    public String getUric_acid_id() {
        return uric_acid_id;
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void makeTest() {
    }

    @Override
    public String getRequestURL() {
        return "https://api.example/action/";
    }

	@Override
	public String getKey() {
		return "JbDeleteUricAcid";
	}

    /**
     * 解析返回结果
     */
	public static class Result extends HttpPostResult{

		/**
		 * Empty override: nothing from the body is copied onto this Result, so callers get no
		 * response data through it.
		 */
		@Override
		public void parseBody(JSONObject jsonObject) {
		}

	}
	
}

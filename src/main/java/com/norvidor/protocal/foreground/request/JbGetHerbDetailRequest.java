/*
 * Fetches the details of one herb, identified by the public herb_id, and maps the reply body into
 * a HerbWithBLOBs. createResult supplies the Result, and its parseBody override does the mapping.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.HerbWithBLOBs;

import org.json.JSONObject;

/**
 *
 *	获得药材的详细信息
 */
public class JbGetHerbDetailRequest extends HttpPostRequest {

    public String herb_id;

    public String getHerb_id() {
        return herb_id;
    }

    public void setHerb_id(String herb_id) {
        this.herb_id = herb_id;
    }

    @Override
    public String getKey() {
        return "JbGetHerbDetail";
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

        /**
         * Starts as an empty HerbWithBLOBs, so when stringToBean throws, readers find this
         * instance rather than null.
         */
        public HerbWithBLOBs mHerbWithBLOBs = new HerbWithBLOBs();

        @Override
        public void parseBody(JSONObject jsBody) {
            try {
                // The field is assigned only after stringToBean returns. An exception therefore
                // leaves the initial instance in place, and the failure is only printed.
                mHerbWithBLOBs = GsonHelper.stringToBean(jsBody.toString(), HerbWithBLOBs.class);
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

/*
 * Defines a signed call that changes pregnancy dates. Unlike the other modify calls, its Result
 * turns the whole reply body into a PregnancyInfo, which callers read from mPregnancyInfo. The
 * key, URL and signing overrides follow the same pattern as its siblings.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.PregnancyInfo;

import org.json.JSONObject;

/**
 * 修改孕期日期
 *
 */

public class JbModifyPregnancyDateRequest extends HttpPostRequest {
    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbModifyPregnancyDate";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public static class Result extends HttpPostResult {

        /**
         * Stays null when the body could not be converted.
         */
        public PregnancyInfo mPregnancyInfo;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The whole body object, not a nested key, is serialised back to text and mapped
                // onto PregnancyInfo by GsonHelper. Any exception is only printed.
                mPregnancyInfo = GsonHelper.stringToBean(body.toString(), PregnancyInfo.class);
            }catch (Exception e){
                e.printStackTrace();
            }




        }
    }
}

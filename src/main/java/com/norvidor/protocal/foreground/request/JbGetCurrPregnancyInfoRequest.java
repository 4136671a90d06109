/*
 * Describes a signed POST request that carries one user id and turns the reply body into a
 * PregnancyInfo through Gson. The caller sets jbu_user_id before the request goes out.
 * createResult hands the base class a fresh Result, and that Result's parseBody override maps the
 * whole JSON body onto mPregnancyInfo.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.foreground.model.PregnancyInfo;

import org.json.JSONObject;

public class JbGetCurrPregnancyInfoRequest extends HttpPostRequest {

    private String jbu_user_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getJbu_user_id() {
        return jbu_user_id;
    }

    @Override
    public String getKey() {
        return "JbGetCurrPregnancyInfo";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    public void setJbu_user_id(String jbu_user_id) {
        this.jbu_user_id = jbu_user_id;
    }

    /**
     * Returning true tells HttpPostRequest that this request needs a signature.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }


    public static class Result extends HttpPostResult {
        public PregnancyInfo mPregnancyInfo;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // The body object is turned back into a string and mapped as a whole. Any
                // exception is only printed, so mPregnancyInfo stays null on a new Result.
                mPregnancyInfo = GsonHelper.stringToBean(body.toString(), PregnancyInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

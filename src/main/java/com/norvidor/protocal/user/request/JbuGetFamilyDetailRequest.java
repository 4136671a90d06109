/*
 * Declares the signed JbuGetFamilyDetail POST request, which carries a family_id string, and a
 * result that maps the response into a Family.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Family;

import org.json.JSONObject;

/**
 * JbuGetFamilyDetail 工程参数
 */
public class JbuGetFamilyDetailRequest extends HttpPostRequest {

    /**
     * This field is public and is also reached through the accessors below. Both paths write this
     * same field, and it is null until set.
     */
    public String family_id;

    @Override
    public String getKey() {
        return "JbuGetFamilyDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    @Override
    public boolean isNeedSign(){
        return true;
    }

    public static class Result extends HttpPostResult {
        //家庭成员
        public Family mFamily;

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // Maps the entire response object onto Family. An exception is only printed,
                // leaving mFamily null.
                mFamily = GsonHelper.stringToBean(jsonObject.toString(), Family.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
	
}

/*
 * Loads one family-circle message's detail through a signed JbfcGetMsgDetail POST; the Result maps
 * the whole top-level response onto a FamilyMsgDetailExt and offers it only through a getter.
 */
package com.norvidor.protocal.familycircle.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyMsgDetailExt;

import org.json.JSONObject;

public class JbfcGetMsgDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getKey() {
        return "JbfcGetMsgDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }


    public static class Result extends HttpPostResult {

        private FamilyMsgDetailExt mFamilyMsgDetailExt;


        public FamilyMsgDetailExt getFamilyMsgDetailExt() {
            return mFamilyMsgDetailExt;
        }

        @Override
        public void parseBody(JSONObject joResponse) {

            try {
                // The full object is serialized to text because stringToBean takes a String; if
                // mapping throws, the trace is printed and getFamilyMsgDetailExt returns null on a
                // fresh Result.
                String jsonBody = joResponse.toString();
                mFamilyMsgDetailExt = GsonHelper.stringToBean(jsonBody, FamilyMsgDetailExt.class);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}

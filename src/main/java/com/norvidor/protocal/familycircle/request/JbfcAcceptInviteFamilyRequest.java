/*
 * Describes the accept-invite call as a signed POST to the shared action endpoint, keyed
 * JbfcAcceptInviteFamily, whose Result maps the whole response object onto a FamilyC kept in
 * mFcFamily.
 */
package com.norvidor.protocal.familycircle.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.family.FamilyC;

import org.json.JSONObject;

public class JbfcAcceptInviteFamilyRequest extends HttpPostRequest {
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
        return "JbfcAcceptInviteFamily";
    }

    @Override
    public String getRequestURL() {
        return "https://api.healthapp.example/action/";
    }

    public static class Result extends HttpPostResult {
        public FamilyC mFcFamily;

        @Override
        public void parseBody(JSONObject joResponse) {
            try {
                // The full response, not a nested field, is turned back into JSON text for
                // GsonHelper; on any exception the trace is printed and mFcFamily stays null on a
                // fresh Result.
                String jsonBody = joResponse.toString();
                mFcFamily = GsonHelper.stringToBean(jsonBody, FamilyC.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}

/*
 * Asks for a public key under key JbuGetPublicKey, using the base class URL because getRequestURL
 * is not overridden. The Result stores the returned public_key string.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONException;
import org.json.JSONObject;

public class JbuGetPublicKeyRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuGetPublicKey";
    }

    public static class Result extends HttpPostResult {
        public String public_key;


        @Override
        public void parseBody(JSONObject object) {
            try {
                // Throws JSONException when public_key is missing, leaving public_key null after
                // the catch.
                public_key = object.getString("public_key");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult(){
        return new Result();
    }
}

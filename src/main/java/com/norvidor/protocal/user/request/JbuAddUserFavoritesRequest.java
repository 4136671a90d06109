/*
 * Declares the JbuAddUserFavorites POST request at the shared user endpoint. It gives no signing
 * override, and its result reads no field from the response.
 */
package com.norvidor.protocal.user.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class JbuAddUserFavoritesRequest extends HttpPostRequest {

    @Override
    public String getKey() {
        return "JbuAddUserFavorites";
    }

    @Override
    public String getRequestURL() {
        return "https://userapi.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        // Returns a new Result on each call; that Result has no fields of its own.
        return new JbuAddUserFavoritesRequest.Result();
    }

    public static class Result extends HttpPostResult {

        @Override
        public void parseBody(JSONObject jsonObject) {
        }

    }
}

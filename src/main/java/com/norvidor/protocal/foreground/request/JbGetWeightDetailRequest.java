/*
 * Posts a signed detail request for one weight record and maps the whole response body onto a
 * single Weight object.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Weight;

import org.json.JSONObject;

public class JbGetWeightDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetWeightDetail";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health-app.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public static class Result extends HttpPostResult {
        public Weight mWeight;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The body itself, not a nested key, is turned back into text for GsonHelper, so
                // Weight receives the top-level fields. On failure mWeight keeps its previous
                // value, which is null on a fresh Result.
                mWeight = GsonHelper.stringToBean(bodyObj.toString(), Weight.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Posts a signed detail request for one uric acid record and maps the whole response body onto a
 * single UricAcid object.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.UricAcid;

import org.json.JSONObject;

public class JbGetUricAcidDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetUricAcidDetail";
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
        public UricAcid mUricAcid;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The body object itself, not a nested key, is turned back into text for
                // GsonHelper, so UricAcid receives the top-level fields. On failure mUricAcid
                // keeps its previous value, which is null on a fresh Result.
                mUricAcid = GsonHelper.stringToBean(bodyObj.toString(), UricAcid.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

/*
 * Posts a signed lookup of one symptom's detail and maps the whole response body onto a single
 * SymptomWithBLOBs object.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.SymptomWithBLOBs;

import org.json.JSONObject;

public class JbGetSymptomDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "JbGetSymptomDetail";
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
        public SymptomWithBLOBs mSymptomWithBLOBs;

        @Override
        public void parseBody(JSONObject bodyObj) {
            try {
                // The whole body, not a nested key, is turned back into JSON text for GsonHelper,
                // so SymptomWithBLOBs receives the body's top-level fields directly.
                mSymptomWithBLOBs = GsonHelper.stringToBean(bodyObj.toString(),
                        SymptomWithBLOBs.class);
            } catch (Exception e) {
                // On failure the field keeps its previous value, which is null on a fresh Result.
                e.printStackTrace();
            }
        }
    }
}

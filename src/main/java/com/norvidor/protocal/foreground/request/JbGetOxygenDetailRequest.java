/*
 * Describes the signed JbGetOxygenDetail action, which sends no fields of its own and maps the
 * entire response body onto one Oxygen object, read back through getOxygen.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Oxygen;

import org.json.JSONObject;

/**
 * 获得氧气信息
 */
public class JbGetOxygenDetailRequest extends HttpPostRequest {
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    @Override
    public String getKey() {
        return "JbGetOxygenDetail";
    }

    public static final class Result extends HttpPostResult {

        private Oxygen mOxygen;

        public Oxygen getOxygen() {
            return mOxygen;
        }

        public void setOxygen(Oxygen mOxygen) {
            this.mOxygen = mOxygen;
        }

        @Override
        public void parseBody(JSONObject jsonObject) {
            try {
                // The whole body, not a nested key, is converted, so Oxygen field names must match
                // top-level body keys. A failed conversion is logged and mOxygen stays null.
                Oxygen oxygen = GsonHelper.stringToBean(jsonObject.toString(), Oxygen.class);
                mOxygen = oxygen;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

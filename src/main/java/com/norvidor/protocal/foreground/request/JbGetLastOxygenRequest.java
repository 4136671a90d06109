/*
 * Asks for one user's most recent blood oxygen reading and maps the whole reply body into an
 * Oxygen. Unlike the sibling results, this Result is final and keeps the model private behind
 * getOxygen and setOxygen.
 */
package com.norvidor.protocal.foreground.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Oxygen;

import org.json.JSONObject;

/**
 *
 *	获取最近血氧测量值
 */
public class JbGetLastOxygenRequest extends HttpPostRequest {

    private int get_user_id;

    @Override
    public String getKey() {
        return "JbGetLastOxygen";
    }

    @Override
    public String getRequestURL() {
        return "https://api.health.example/action/";
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getGet_user_id() {
        // Only 0 reads back as "". Any other value, negative ones included, is printed; for
        // example, -5 reads back as "-5".
        return get_user_id != 0 ? "" + get_user_id : "";
    }

    public void setGet_user_id(String get_user_id) {
        // There is no null branch, so null or non-numeric text makes parseInt throw
        // NumberFormatException.
        this.get_user_id = Integer.parseInt(get_user_id);
    }

    public static final class Result extends HttpPostResult {

        /**
         * Reached only through getOxygen and setOxygen. It is null until parseBody succeeds or
         * setOxygen assigns it.
         */
        private Oxygen mOxygen;

        @Override
        public void parseBody(JSONObject body) {
            try {
                // If mapping throws, the trace is printed and mOxygen keeps its earlier value.
                mOxygen = GsonHelper.stringToBean(body.toString(), Oxygen.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * @return the mOxygen
         */
        public Oxygen getOxygen() {
            return mOxygen;
        }

        /**
         * @param mOxygen the mOxygen to set
         */
        public void setOxygen(Oxygen mOxygen) {
            // Replaces whatever parseBody stored, so a later parse overwrites this value again.
            this.mOxygen = mOxygen;
        }
    }

    @Override
	public boolean isNeedSign() {
		return true;
	}
}

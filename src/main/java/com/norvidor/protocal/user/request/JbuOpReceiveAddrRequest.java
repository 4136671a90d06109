/*
 * Describes the JbuOpReceiveAddr action as an HTTP POST request to the action base URL.
 * createResult yields a Result that maps the whole response body onto a single ReceiveAddr.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ReceiveAddr;

import org.json.JSONObject;

/**
 * 收货地址操作 JbuOpReceiveAddr
 */
public class JbuOpReceiveAddrRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuOpReceiveAddr";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result extends HttpPostResult {
        public ReceiveAddr mReceiveAddr;

        @Override
        public void parseBody(JSONObject body) {
            // GsonHelper converts the entire body object, not a nested field. Any exception is
            // printed and swallowed, which leaves mReceiveAddr null, so callers must check for
            // null before using it.
            try {
                mReceiveAddr = GsonHelper.stringToBean(body.toString(), ReceiveAddr.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }
}

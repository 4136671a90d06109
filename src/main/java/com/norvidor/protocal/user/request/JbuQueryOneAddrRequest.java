/*
 * Describes the JbuQueryOneAddr request, which keeps the request URL inherited from
 * HttpPostRequest. It produces a Result that maps the whole response body, rather than a nested
 * field, onto one ReceiveAddr.
 */
package com.norvidor.protocal.user.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ReceiveAddr;

import org.json.JSONObject;

/**
 * 查询单个收货地址 JbuQueryOneAddr
 */
public class JbuQueryOneAddrRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuQueryOneAddr";
    }

    public static class Result extends HttpPostResult {
        public ReceiveAddr mReceiveAddr;

        @Override
        public void parseBody(JSONObject body) {
            // A parse failure is printed and swallowed, so mReceiveAddr stays null and callers
            // must handle that case.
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

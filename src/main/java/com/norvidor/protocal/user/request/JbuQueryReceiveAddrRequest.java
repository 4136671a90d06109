/*
 * Describes the JbuQueryReceiveAddr request, sent to the action base URL. Its Result reads a
 * total_count integer from the response body. It also reads the addr_list array into a list of
 * ReceiveAddr.
 */
package com.norvidor.protocal.user.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ReceiveAddr;

import java.util.List;

import org.json.JSONObject;

/**
 * 收货地址查询 JbuQueryReceiveAddr
 */
public class JbuQueryReceiveAddrRequest extends HttpPostRequest {
    @Override
    public String getKey() {
        return "JbuQueryReceiveAddr";
    }

    @Override
    public String getRequestURL() {
        return "https://health-api.example/action/";
    }

    public static class Result extends HttpPostResult {
        public int total_count = 0;
        public List<ReceiveAddr> mReceiveAddrList;

        @Override
        public void parseBody(JSONObject body) {
            // The list comes from the addr_list key, not remind_list. Both reads sit in one try,
            // so a missing total_count leaves the count 0 and the list null. A missing addr_list
            // after a good count leaves only the list null.
            try {
                total_count = body.getInt("total_count");
                mReceiveAddrList = GsonHelper.stringToList(body.getJSONArray("addr_list").toString(),
                        new TypeToken<List<ReceiveAddr>>() {
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public BaseHttpResult createResult() {
        return new JbuQueryReceiveAddrRequest.Result();
    }
}

/*
 * Sends a request that marks one card, given by card_no, as the default card. It posts under
 * "EbSetDefaultCard" to the shared endpoint, is signed, and reads nothing from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbSetDefaultCardRequest extends HttpPostRequest {

    /**
     * The only value this request carries. It is null if never set.
     */
    public String card_no;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getCard_no() {
        return card_no;
    }

    /**
     * The key picks the default-card action on the shared endpoint.
     */
    @Override
    public String getKey() {
        return "EbSetDefaultCard";
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    /**
     * The reply body is not read.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject responseJson) {

        }
    }
}

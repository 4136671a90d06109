/*
 * Sends a request that terminates a booking identified by book_id. It posts under
 * "EbTerminateBook" to the shared endpoint, is signed, and ignores the reply body.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbTerminateBookRequest extends HttpPostRequest {

    /**
     * An int that defaults to 0, so it must be set before sending.
     */
    public int book_id;

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public int getBook_id() {
        return book_id;
    }

    /**
     * The key picks the booking-termination action.
     */
    @Override
    public String getKey() {
        return "EbTerminateBook";
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    /**
     * True, so the call is signed.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setBook_id(int book_id) {
        this.book_id = book_id;
    }

    /**
     * Nothing is parsed from the reply.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject responseJson) {

        }
    }
}

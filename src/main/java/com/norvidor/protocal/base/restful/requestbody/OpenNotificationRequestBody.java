/*
 * Builds a rewards/execute/<user_id> URL with getParams returning null. OpenNotificationResponse
 * is named as the response class, and the id is the only state.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.OpenNotificationResponse;

public class OpenNotificationRequestBody extends RestfulRequestBody<OpenNotificationResponse> {

    private int user_id;

    @Override
    public Class<OpenNotificationResponse> getClassType() {
        return OpenNotificationResponse.class;
    }

    @Override
    public String getParams() {
        return null;
    }

    @Override
    public String getUrl() {
        return "https://gate.example/facade/jbt-api/rewards/execute/" + user_id;
    }

    public void setUser_id(String user_id) {
        // Parsing happens on set: null stores 0, so the URL ends in /0, and text such as "abc"
        // throws NumberFormatException.
        this.user_id = user_id == null ? 0 : Integer.parseInt(user_id);
    }
}

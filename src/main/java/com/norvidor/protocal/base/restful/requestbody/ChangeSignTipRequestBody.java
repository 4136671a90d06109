/*
 * Builds a request whose URL ends with the stored state as its last path segment. getParams
 * returns null, and ChangeSignTipResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.ChangeSignTipResponse;

public class ChangeSignTipRequestBody extends RestfulRequestBody<ChangeSignTipResponse> {
    private String state;
    @Override
    public Class<ChangeSignTipResponse> getClassType() {
        return ChangeSignTipResponse.class;
    }

    public String getState() {
        return state;
    }

    @Override
    public String getUrl() {
        // Example: state "on" gives .../sign_reminder/on; a state that was never set is
        // concatenated as the text "null".
        return "https://gate.example/facade/jbt-api/sign_reminder/" + getState();
    }

    public void setState(String state) {
        this.state = state;
    }


    @Override
    public String getParams() {
        return null;
    }

}

/*
 * Stateless request for the fixed user_medals/last URL. getParams returns null, and
 * UserMedalLastResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.UserMedalLastResponse;

public class UserMedalLastRequestBody extends RestfulRequestBody<UserMedalLastResponse> {

    @Override
    public Class<UserMedalLastResponse> getClassType() {
        return UserMedalLastResponse.class;
    }

    @Override
    public String getUrl() {
        return "https://gate.example/facade/jbt-api/user_medals/last";
    }

    @Override
    public String getParams() {
        return null;
    }

}

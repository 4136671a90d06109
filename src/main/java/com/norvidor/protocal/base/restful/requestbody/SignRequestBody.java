/*
 * Stateless request for the fixed sign_in URL. getParams returns null and SignResponse is named as
 * the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.SignResponse;

public class SignRequestBody extends RestfulRequestBody<SignResponse> {

	@Override
	public Class<SignResponse> getClassType() {
		return SignResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.example/facade/jbt-api/sign_in";
	}

	@Override
	public String getParams(){
		return null;
	}

}

/*
 * Stateless request for the fixed sign/state URL. getParams returns null and SignStateResponse is
 * named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.SignStateResponse;

public class SignStateRequestBody extends RestfulRequestBody<SignStateResponse> {

	@Override
	public Class<SignStateResponse> getClassType() {
		return SignStateResponse.class;
	}

	@Override
	public String getUrl() {
		return "https://gate.example/facade/jbt-api/sign/state";
	}

	@Override
	public String getParams(){
		return null;
	}

}

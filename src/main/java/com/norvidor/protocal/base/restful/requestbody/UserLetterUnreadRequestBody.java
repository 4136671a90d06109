/*
 * Fixed request under Parameters.HTTP_LAOBAI whose params are always the empty JSON object "{}".
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.base_utils.utils.Parameters;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.UserLetterUnreadResponse;

import org.json.JSONObject;

/**
 * Uses the raw RestfulRequestBody, so getClassType returns an untyped Class of
 * UserLetterUnreadResponse.
 */
public class UserLetterUnreadRequestBody extends RestfulRequestBody{

	@Override
	public Class getClassType() {
		return UserLetterUnreadResponse.class;
	}

	@Override
	public String getParams() {
		JSONObject jo = new JSONObject();
		return jo.toString();
	}

	@Override
	public String getUrl() {
		return Parameters.HTTP_LAOBAI + "/user/letter/unread";
	}

}

/*
 * Builds a member/<user_id> URL under Parameters.HTTP_WEITIJIAN. getParams returns null, and
 * UserGroupResponseBody is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.base_utils.utils.Parameters;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.UserGroupResponseBody;

/**
 * 成员分组
 */
public class GetUserGroupRequestBody extends RestfulRequestBody<UserGroupResponseBody> {

	private int user_id;

	@Override
	public Class<UserGroupResponseBody> getClassType() {
		return UserGroupResponseBody.class;
	}

	@Override
    public String getUrl() {
        return Parameters.HTTP_WEITIJIAN+"member/"+user_id;
	}

	public void setUser_id(String user_id) {
		// The id is parsed from text when set: "42" gives member/42 and null gives member/0. A
		// non-numeric string throws NumberFormatException here, not when the URL is built.
		this.user_id = user_id == null ? 0 : Integer.parseInt(user_id);
	}

	@Override
	public String getParams() {
		return null;
	}
}

/*
 * Puts a user id and a group list into the task list URL query, with getParams returning null.
 * QueryIntegralTaskListResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.QueryIntegralTaskListResponse;

public class QueryIntegralTaskListRequest extends RestfulRequestBody<QueryIntegralTaskListResponse> {

	private String additional_groups; // 分组标识（多个以逗号分隔）
	private int user_id; //用户ID

	public String getAdditional_groups() {
		return additional_groups;
	}

	@Override
	public Class<QueryIntegralTaskListResponse> getClassType() {
		return QueryIntegralTaskListResponse.class;
	}

	@Override
	public String getUrl() {
        // Example: user "7" and groups "a,b" give ?user_id=7&additional_groups=a,b. Groups that
        // were never set become "null".
        return "https://gate.example/facade/jbt-api/QueryIntegralTaskList?user_id="+user_id+"&additional_groups=" + getAdditional_groups();
	}

	public void setAdditional_groups(String additional_groups) {
		this.additional_groups = additional_groups;
	}

	public void setUser_id(String user_id) {
		// null stores 0; non-numeric text throws NumberFormatException at set time.
		this.user_id = user_id == null ? 0 : Integer.parseInt(user_id);
	}

	@Override
	public String getParams() {
		return null;
	}


}

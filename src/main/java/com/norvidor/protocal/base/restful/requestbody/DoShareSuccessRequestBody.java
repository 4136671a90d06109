/*
 * Reports a share event by putting the event name into the URL query. getParams returns null, and
 * ShareSuccessResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.ShareSuccessResponse;

/**
 * 分享成功
 */
public class DoShareSuccessRequestBody extends RestfulRequestBody<ShareSuccessResponse> {
	private String event_name; //事件名称

	@Override
	public Class<ShareSuccessResponse> getClassType() {
		return ShareSuccessResponse.class;
	}

	public String getEvent_name() {
		return event_name;
	}

	@Override
	public String getUrl() {
		// Example: "invite" gives ...share/success?event_name=invite. The value is concatenated as
		// is, and an unset name becomes "null".
		return "https://gate.example/facade/jbt-api/share/success?event_name=" + getEvent_name();
	}

	public void setEvent_name(String event_name) {
		this.event_name = event_name;
	}

	@Override
	public String getParams() {
		return null;
	}
}

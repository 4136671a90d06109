/*
 * Fixed-URL request for the sign reminder state. getParams returns null and CheckSignTipResponse
 * is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.CheckSignTipResponse;

public class CheckSignTipRequestBody extends RestfulRequestBody<CheckSignTipResponse> {

		@Override
		public Class<CheckSignTipResponse> getClassType() {
			return CheckSignTipResponse.class;
		}

		@Override
		public String getUrl() {
            // Shares the sign_reminder prefix with ChangeSignTipRequestBody, which appends its
            // stored state as the last segment instead.
            return "https://gate.example/facade/jbt-api/sign_reminder/state";
		}

		@Override
		public String getParams(){
			return null;
		}

	}

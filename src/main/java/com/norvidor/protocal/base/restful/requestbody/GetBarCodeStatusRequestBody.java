/*
 * Looks up a code's status by appending code_number to the bar_code_status query string. getParams
 * returns null, and BarCodeStatusResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.BarCodeStatusResponse;

// 二维码状态
public class GetBarCodeStatusRequestBody extends RestfulRequestBody<BarCodeStatusResponse> {

	private String code_number;

	@Override
	public Class<BarCodeStatusResponse> getClassType() {
		return BarCodeStatusResponse.class;
	}

	public String getCode_number() {
		return code_number;
	}

	@Override
	public String getUrl() {
		// Example: code_number "X12" gives ...bar_code_status?code_number=X12; if code_number is
		// never set, the URL ends in "null".
		return "https://gate.example/facade/jbt-api/bar_code_status?code_number=" + getCode_number();
	}

	public void setCode_number(String code_number) {
		this.code_number = code_number;
	}

	@Override
	public String getParams() {
		return null;
	}
}

/*
 * Same shape as GetBarCodeStatusRequestBody but against bar_code_type. code_number becomes the
 * query value, getParams returns null, and QRCodeTypeResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.QRCodeTypeResponse;

// 二维码类型
public class GetBarCodeTypeRequestBody extends RestfulRequestBody<QRCodeTypeResponse> {

	private String code_number;

	@Override
	public Class<QRCodeTypeResponse> getClassType() {
		return QRCodeTypeResponse.class;
	}

	public String getCode_number() {
		return code_number;
	}

	@Override
	public String getUrl() {
		// If code_number is never set, it is concatenated as the text "null".
		return "https://gate.example/facade/jbt-api/bar_code_type?code_number=" + getCode_number();
	}

	public void setCode_number(String code_number) {
		this.code_number = code_number;
	}

	@Override
	public String getParams() {
		return null;
	}
}

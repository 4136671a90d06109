/*
 * Requests code information for one mc_no, which is the only query value of bar_codes. getParams
 * returns null, and QRCodeInfoResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.QRCodeInfoResponse;

// 二维码信息
public class GetQrCodeRequestBody extends RestfulRequestBody<QRCodeInfoResponse> {

	private String mc_no;

	@Override
	public Class<QRCodeInfoResponse> getClassType() {
		return QRCodeInfoResponse.class;
	}

	public String getMc_no() {
		return mc_no;
	}

	@Override
	public String getUrl() {
		// Example: mc_no "M5" gives ...bar_codes?mc_no=M5.
		return "https://gate.example/facade/jbt-api/bar_codes?mc_no=" + getMc_no();
	}

	public void setMc_no(String mc_no) {
		this.mc_no = mc_no;
	}

	@Override
	public String getParams() {
		return null;
	}
}

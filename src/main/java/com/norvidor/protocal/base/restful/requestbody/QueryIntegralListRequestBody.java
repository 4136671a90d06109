/*
 * Fetches one page of wealth details for a card. wealth_type, per and platform_flag are fixed in
 * the URL, only card_no and page vary, and getParams returns null.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.IntegralListResponse;

public class QueryIntegralListRequestBody extends RestfulRequestBody<IntegralListResponse> {
	private String card_no;  //用户卡号
	private int page;
	public String getCard_no() {
		return card_no;
	}

	@Override
	public Class<IntegralListResponse> getClassType() {
		return IntegralListResponse.class;
	}

	public int getPage() {
		return page;
	}

	@Override
	public String getUrl() {
		// Example: card "C9" and page 2 give ...&card_no=C9&page=2. page is 0 when never set.
		return "https://gate.example/facade/jbt-api/wealth_details?wealth_type=3&per=20&platform_flag=1&card_no="
				+ getCard_no() + "&page=" + getPage();
	}

	public void setCard_no(String card_no) {
		this.card_no = card_no;
	}

	public void setPage(int page) {
		this.page = page;
	}

	@Override
	public String getParams() {
		return null;
	}

}

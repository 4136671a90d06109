/*
 * Describes a POST request keyed "EbGetAdditionalCardDetail" that reports isNeedSign as true,
 * sends an integer cardId, and maps the whole response body onto one AdditionalCard through
 * GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.AdditionalCard;

import org.json.JSONObject;

public class EbGetAdditionalCardDetailRequest extends HttpPostRequest {

	public int cardId;

	public int getCardId() {
		return cardId;
	}

	public void setCardId(int cardId) {
		this.cardId = cardId;
	}
	@Override
	public boolean isNeedSign() {
		return true;
	}
	@Override
	public String getRequestURL() {
		return "https://api.ecard-service.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new EbGetAdditionalCardDetailRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public AdditionalCard mAdditionalCardObj;


		@Override
		public void parseBody(JSONObject data) {
			try {
				// The body object is turned back into JSON text and bound as a single
				// AdditionalCard. If that throws, the stack trace is printed and
				// mAdditionalCardObj keeps its earlier value, which is null on a new Result.
				mAdditionalCardObj = GsonHelper.stringToBean(data.toString(),AdditionalCard.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getKey() {
		return "EbGetAdditionalCardDetail";
	}
	
}

/*
 * Describes a POST request keyed "EbGetBookDetail" that reports isNeedSign as true, sends an
 * integer book_id, and binds the full response body to a single Book through GsonHelper.
 */
package com.norvidor.protocal.ecard.request;

import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Book;

import org.json.JSONObject;

public class EbGetBookDetailRequest extends HttpPostRequest {

	public int book_id;//	电子宝卡ID

	public int getBook_id() {
		return book_id;
	}

	public void setBook_id(int book_id) {
		this.book_id = book_id;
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
		return new EbGetBookDetailRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public Book mBookObj;

		@Override
		public void parseBody(JSONObject data) {
			try {
				// Any failure in the conversion is caught and printed, so callers must check
				// mBookObj for null instead of relying on an exception.
				mBookObj = GsonHelper.stringToBean(data.toString(),Book.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getKey() {
		return "EbGetBookDetail";
	}

}

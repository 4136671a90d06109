/*
 * Describes a POST request keyed "EbAddBook" that reports isNeedSign as true and carries an mcNO
 * value and a list of EbAddBookEntity items. Its nested Result takes nothing from the response
 * body.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.ecard.request.entity.EbAddBookEntity;

import java.util.ArrayList;

import org.json.JSONObject;

public class EbAddBookRequest extends HttpPostRequest {

	public String mcNO;
	/**
	 * setBook_list keeps the caller's list itself rather than a copy, so later changes to that
	 * list show through this request, and null is stored as given.
	 */
	public ArrayList<EbAddBookEntity> book_list;

	public String getMcNO() {
		return mcNO;
	}

	public void setMcNO(String mcNO) {
		this.mcNO = mcNO;
	}

	public ArrayList<EbAddBookEntity> getBook_list() {
		return book_list;
	}

	public void setBook_list(ArrayList<EbAddBookEntity> book_list) {
		this.book_list = book_list;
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
		return new EbAddBookRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		@Override
		public void parseBody(JSONObject data) {

		}

	}

	@Override
	public String getKey() {
		return "EbAddBook";
	}
	
}

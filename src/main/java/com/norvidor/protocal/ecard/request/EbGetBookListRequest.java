/*
 * Describes a POST request keyed "EbGetBookList" that reports isNeedSign as true and asks for a
 * paged, sorted list of books. page_no, page_size, sort_column and sort_type go out with the
 * request. Result reads back total_count and the book_list array as Book objects.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Book;

import java.util.List;

import org.json.JSONObject;

public class EbGetBookListRequest extends HttpPostRequest {

	public int page_no;
	/**
	 * Both paging ints default to 0 and both sort strings to null when not set, and nothing here
	 * checks their range.
	 */
	public int page_size;
	public String sort_column;
	public String sort_type;

	public int getPage_no() {
		return page_no;
	}

	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}

	public String getSort_column() {
		return sort_column;
	}

	public void setSort_column(String sort_column) {
		this.sort_column = sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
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
		return new EbGetBookListRequest.Result();
	}


	/**
	 * post数据请求结果
	 */
	public static class Result extends HttpPostResult {

		public int total_count  = 0;
		public List<Book> mBook;

		@Override
		public void parseBody(JSONObject data) {
			try {
				// The count is read before the array. A missing total_count stops parsing with
				// mBook still null, and a missing or non-array book_list leaves total_count set
				// but mBook null.
				total_count = data.getInt("total_count");
				mBook = GsonHelper.stringToList(data.getJSONArray("book_list").toString(),
						new TypeToken<List<Book>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	@Override
	public String getKey() {
		return "EbGetBookList";
	}
	
}

/*
 * Defines a POST request keyed "JbGetCheckupList" that pages through results for a user, starting
 * at page 1 with 20 entries per page and user type 0. It is flagged as needing a signature. Its
 * Result reads total_count and checkup_list from the response and converts the list into
 * CheckUpListExt objects through GsonHelper.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.CheckUpListExt;

import java.util.List;

import org.json.JSONObject;

/**
 * 检查标准列表
 */
public class JbGetCheckupListRequest extends HttpPostRequest{
	//页码
	private int page_no = 1;
	//每页数量
	private int page_size = 20;
	/**
	 * 用户id
	 */
	private int get_user_id;

	/**
	 * 用户类型
	 */
	private int user_type=0;


	@Override
	public String getKey() {
		return "JbGetCheckupList";
	}
	
	public void setPage_no(int page_no) {
		this.page_no = page_no;
	}
	
	public int getPage_no() {
		return this.page_no;
	}
	
	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
	
	public int getPage_size() {
		return this.page_size;
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException for null or non-numeric strings, and the old
	 * id is then kept.
	 */
	public void setGet_user_id(String get_user_id){
		this.get_user_id = Integer.parseInt(get_user_id);
	}
	
	/**
	 * Any stored id of zero or less gives "", so an id that was never set reports empty; after
	 * setGet_user_id("30") it gives "30".
	 */
	public String getGet_user_id(){
		if(get_user_id <= 0){
			return "";
		}
		return String.valueOf(get_user_id);
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}
	
	public static class Result extends HttpPostResult{
		/*
		 * 返回的总条数
		 */
		public int total_count = 0;
		/**
		 * 最新检查标准
		 */
		public List<CheckUpListExt> mCheckUpListExtList;
		
		@Override
		public void parseBody(JSONObject json) {
			try {
				// The count is read before the list, so a missing total_count skips the list parse
				// and leaves mCheckUpListExtList null.
				total_count = json.getInt("total_count");
				mCheckUpListExtList = GsonHelper.stringToList(json.getJSONArray("checkup_list").toString(),
						new TypeToken<List<CheckUpListExt>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}

	public void makeTest() {
	}
}

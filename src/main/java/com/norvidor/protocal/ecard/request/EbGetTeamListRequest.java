/*
 * Asks for a page of teams as a signed POST, filtered by city, group, rsid, a search key, a price
 * range and a display flag, and ordered by sort_column and sort_type. Each filter is a public
 * field with a matching getter and setter. All are boxed or String types, so any filter that is
 * never set stays null. The Result returned by createResult reads total_count and the team_list
 * array.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.Team;

import java.util.List;

import org.json.JSONObject;

public class EbGetTeamListRequest extends HttpPostRequest {

	public String city_id;
	public String group_id;
	public String rsid;
	public String search_key;
	public String sort_column;
	public String sort_type;
	public Integer teamId;
	/**
	 * Both price bounds start null and keep that value until a setter gives them one.
	 */
	public Double min_price = null;// -- 最低价格
	public Double max_price = null;//-- 最高价格
	public Integer is_showMTJK;//-- 是否显示推荐给中体检客座卡的产品
	 
	/**
	 * Paging fields are Integer rather than int, unlike EbGetScoreLogRequest, so they can be left
	 * null.
	 */
	public Integer page_no;
	public Integer page_size;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getCity_id() {
		return city_id;
	}

	public String getGroup_id() {
		return group_id;
	}

	public Integer getIs_showMTJK() {
		return is_showMTJK;
	}

	@Override
	public String getKey() {
		return "EbGetTeamList";
	}

	public Double getMax_price() {
		return max_price;
	}

	public Double getMin_price() {
		return min_price;
	}

	public Integer getPage_no() {
		return page_no;
	}

	public Integer getPage_size() {
		return page_size;
	}

	@Override
	public String getRequestURL() {

		return "https://api.service.example/action/";
	}

	public String getRsid() {
		return rsid;
	}

	public String getSearch_key() {
		return search_key;
	}

	public String getSort_column() {
		return sort_column;
	}

	public String getSort_type() {
		return sort_type;
	}

	public Integer getTeamId() {
		return teamId;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public void setIs_showMTJK(Integer is_showMTJK) {
		this.is_showMTJK = is_showMTJK;
	}

	public void setMax_price(Double max_price) {
		this.max_price = max_price;
	}

	public void setMin_price(Double min_price) {
		this.min_price = min_price;
	}

	public void setPage_no(Integer page_no) {
		this.page_no = page_no;
	}

	public void setPage_size(Integer page_size) {
		this.page_size = page_size;
	}
 
	public void setRsid(String rsid) {
		this.rsid = rsid;
	}

	public void setSearch_key(String search_key) {
		this.search_key = search_key;
	}

	public void setSort_column(String sort_column) {
		this.sort_column = sort_column;
	}

	public void setSort_type(String sort_type) {
		this.sort_type = sort_type;
	}

	public void setTeamId(Integer teamId) {
		this.teamId = teamId;
	}

	/**
	 * Holds the parsed reply: total_count defaults to 0 and mTeam stays null until parseBody reads
	 * the list.
	 */
	public static class Result extends HttpPostResult {
		public int total_count = 0;//总记录数
		public List<Team> mTeam;
		@Override
		public void parseBody(JSONObject bodyObj) {
			try {
				// getInt and getJSONArray throw on a missing key and the catch only prints the
				// error, so a reply with total_count 12 but no team_list yields total_count 12 and
				// mTeam null.
				total_count = bodyObj.getInt("total_count");
				mTeam = GsonHelper.stringToList(bodyObj.getJSONArray("team_list").toString(),
						new TypeToken<List<Team>>() {
						});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public boolean isNeedSign() {

		return true;
	}
}

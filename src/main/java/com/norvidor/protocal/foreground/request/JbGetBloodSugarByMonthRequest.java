/*
 * Defines a POST request keyed "JbGetBloodSugarByMonth" that carries a user id and a month value
 * and is flagged as needing a signature. Its Result reads total_count and blood_sugar_list, then
 * groups the parsed BloodSugar records by day of month. getRecordDay extracts the day from each
 * record_date, and parseBody appends the record to that day's list in mBloodSugarMap, creating the
 * list on first use.
 */
package com.norvidor.protocal.foreground.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.BloodSugar;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * ***********************************************
 *              功能描述 :
 *              获取某月的血糖列表
 * ***********************************************
 */
public class JbGetBloodSugarByMonthRequest extends HttpPostRequest{

	/*
	用户id	
	 */
	private int get_user_id;

	/**
	 * 月份
	 */
	private String get_date;

	@Override
	public String getRequestURL() {
		return "https://api.example/action/";
	}

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getGet_date() {
		return get_date;
	}

	public String getGet_user_id() {
		if(get_user_id <= 0) {
			return "";
		}
		return String.valueOf(get_user_id);
	}

	@Override
	public String getKey() {
		return "JbGetBloodSugarByMonth";
	}

	public void setGet_date(String get_date) {
		this.get_date = get_date;
	}

	public void setGet_user_id(String get_user_id) {
		this.get_user_id = Integer.parseInt(get_user_id);
	}

	public static class Result extends HttpPostResult{

		public int total_count = 0;

		// Integer 代表几号, List 代表几号的数据内容
		public HashMap<Integer, List<BloodSugar>> mBloodSugarMap = new HashMap<>();

		/**
		 * Parses from position 0 with the yyyy-MM-dd pattern, so trailing text such as a time
		 * after the date is ignored and a record dated the 7th yields 7. A null or unparseable
		 * string makes parse throw or return null, setTime then throws on the null, and the catch
		 * returns -1.
		 */
		private static int getRecordDay(String recordDate) {
			try {
				ParsePosition parsePosition = new ParsePosition(0);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				Date date = simpleDateFormat.parse(recordDate, parsePosition);
				Calendar calendar = Calendar.getInstance();
				calendar.setTime(date);
				return calendar.get(Calendar.DATE);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return -1;
		}

		@Override
		public void parseBody(JSONObject jsonObject) {
			try {
				total_count = jsonObject.getInt("total_count");
				List<BloodSugar> bloodSugarArrayList = GsonHelper.stringToList(
					jsonObject.getJSONArray("blood_sugar_list").toString(),
					new TypeToken<List<BloodSugar>>() {
					});
				if (bloodSugarArrayList != null) {
					// Records keep their response order inside each day. For example, entries on
					// days 3, 3 and 15 produce {3: [first, second], 15: [third]}, and any with
					// unreadable dates collect under key -1.
					for (int i=0, size=bloodSugarArrayList.size(); i<size; i++) {
						BloodSugar bloodSugar = bloodSugarArrayList.get(i);
						int day = getRecordDay(bloodSugar.getRecord_date());
						if (mBloodSugarMap.containsKey(day)) {
							mBloodSugarMap.get(day).add(bloodSugar);
						} else {
							List<BloodSugar> list = new ArrayList<>();
							list.add(bloodSugar);
							mBloodSugarMap.put(day, list);
						}
					}
				}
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

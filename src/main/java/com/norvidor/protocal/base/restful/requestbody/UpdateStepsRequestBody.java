/*
 * Uploads one step record to upstepsHistory under Parameters.HTTP_STEP. The four fields are sent
 * as the single element of a JSON array, and the base RestfulResponse is named as the response
 * class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.base_utils.utils.Parameters;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.RestfulResponse;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpdateStepsRequestBody extends RestfulRequestBody<RestfulResponse> {

	private String date; //数据日期
	private int steps;   //步数
	private int source_type;//步数来源
	private int input_type;  //录入方式

	@Override
	public Class<RestfulResponse> getClassType() {
		return RestfulResponse.class;
	}

	public String getDate() {
		return date;
	}

	public int getInput_type() {
		return input_type;
	}

	@Override
	public String getParams() {
		// Example: date "D", steps 5000, source_type 1 and input_type 2 give an array holding one
		// object with those four keys; the array shape is kept even for one record.
		JSONArray jsonArray = new JSONArray();
		try {
			JSONObject json = new JSONObject();
			json.put("date", date);
			json.put("steps", steps);
			json.put("source_type", source_type);
			json.put("input_type", input_type);
			jsonArray.put(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonArray.toString();
	}

	public int getSource_type() {
		return source_type;
	}

	public int getSteps() {
		return steps;
	}

	@Override
	public String getUrl() {
        return Parameters.HTTP_STEP + "my/running/upstepsHistory";
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setInput_type(int input_type) {
		this.input_type = input_type;
	}

	public void setSource_type(int source_type) {
		this.source_type = source_type;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}
}

/*
 * Requests step history under Parameters.HTTP_STEP. unit, endDate and pageSize travel only in the
 * query string, and StepsListResponse is named as the response class.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.base_utils.utils.Parameters;
import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.StepsListResponse;

import org.json.JSONObject;

public class StepsHistoryRequestBody extends RestfulRequestBody<StepsListResponse> {

	private String unit;
	private String endDate;
	private int pageSize;

	@Override
	public Class<StepsListResponse> getClassType() {
		return StepsListResponse.class;
	}

	public String getEndDate() {
		return endDate;
	}

	public int getPageSize() {
		return pageSize;
	}

	@Override
	public String getParams() {
		JSONObject json = new JSONObject();
		// Nothing is put into the object, so the params are always the empty JSON object "{}".
		return json.toString();
	}

	public String getUnit() {
		return unit;
	}

	@Override
	public String getUrl() {
        // Example: unit "U", endDate "E" and pageSize 7 give
        // ...stepsHistory?unit=U&endDate=E&size=7. The query name is size, not pageSize, and
        // strings that were never set appear as "null".
        return Parameters.HTTP_STEP + "my/running/stepsHistory?unit=" + unit + "&endDate=" + endDate + "&size=" + pageSize;
	}

	public void setEndDate(String end_date) {
		this.endDate = end_date;
	}

	public void setPageSize(int page_size) {
		this.pageSize = page_size;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}
}

/*
 * Describes a signed action that sends coId and gets back a recipient's address, name and phone, a
 * title, and an express_list mapped to ExpressInfo objects.
 */
package com.norvidor.protocal.ecard.request;

import com.google.gson.reflect.TypeToken;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;
import com.norvidor.protocal.model.ExpressInfo;

import java.util.List;

import org.json.JSONObject;

public class EbGetExpressInfoRequest extends HttpPostRequest {

	public static class Result extends HttpPostResult {
		
		public String recipient_addr;
		public String recipient_name;
		public String recipient_phone;
		public String rsTitle;

		public List<ExpressInfo> mExpressInfo;

		@Override
		public void parseBody(JSONObject json) {
			try {
				// The keys are read in order with getString, which throws on a missing key. The
				// first missing key stops parsing, so the fields after it, including mExpressInfo,
				// stay null while the earlier ones keep their values. For example, if
				// recipient_phone is absent, addr and name are set but phone, rsTitle and the list
				// stay null.
				recipient_addr = json.getString("recipient_addr");
				recipient_name = json.getString("recipient_name");
				recipient_phone = json.getString("recipient_phone");
				rsTitle = json.getString("rsTitle");

				mExpressInfo = GsonHelper.stringToList(
						json.getJSONArray("express_list").toString(),
						new TypeToken<List<ExpressInfo>>() {
						});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	public String coId;

	@Override
	public BaseHttpResult createResult() {
		return new Result();
	}

	public String getCoId() {
		return coId;
	}

	@Override
	public String getKey() {
		return "EbGetExpressInfo";
	}

	@Override
	public String getRequestURL() {
		return "https://ecard-api.example/action/";
	}

	public void setCoId(String coId) {
		this.coId = coId;
	}

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

/*
 * Describes one signed POST action that asks for a collection bank account. createResult supplies
 * a Result, whose parseBody fills it with the bank and the account number read from the response
 * body. getKey, getRequestURL and isNeedSign give the base request its action name, endpoint and
 * signing flag.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbGetCollectBankAccountRequest extends HttpPostRequest {

    public static class Result extends HttpPostResult {

        public String account_bank;

        public String account_no;

        @Override
        public void parseBody(JSONObject jsonObject) {
            // getString throws when a key is missing, so if account_bank is absent neither field
            // is set and both stay null; the error is only printed, never passed on.
            try {
                account_bank = jsonObject.getString("account_bank");
                account_no = jsonObject.getString("account_no");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String mcard_id; // 会员卡号

    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    @Override
    public String getKey() {
        return "EbGetCollectBankAccount";
    }

    public String getMcard_id() {
        return mcard_id;
    }

    public void setMcard_id(String mcard_id) {
        this.mcard_id = mcard_id;
    }

    @Override
    public String getRequestURL() {
        return "https://ecard-api.example/action/";
    }

	@Override
	public boolean isNeedSign() {
		return true;
	}
}

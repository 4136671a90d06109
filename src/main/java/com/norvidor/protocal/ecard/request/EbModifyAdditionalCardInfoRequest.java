/*
 * Carries a card id, mobile number, verify code, pass_word, new card password and modify_amount in
 * a signed POST keyed EbModifyAdditionalCardInfo. Each value is a public field with a getter and
 * setter, and the nested Result reads nothing from the reply.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改副卡信息
 */
public class EbModifyAdditionalCardInfoRequest extends HttpPostRequest {

    /**
     * Primitive int, so an unset cardId is 0 rather than absent.
     */
    public int cardId;
    public String mobilePhone;
    public String verify_code;
    public String pass_word;
    public String new_card_pw;
    /**
     * Boxed Double, unlike cardId, so it can stay null.
     */
    public Double modify_amount;

    @Override
    public BaseHttpResult createResult() {
        return new EbModifyAdditionalCardInfoRequest.Result();
    }

    public Double getModify_amount() {
        return modify_amount;
    }

    public void setModify_amount(Double modify_amount) {
        this.modify_amount = modify_amount;
    }

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getPass_word() {
        return pass_word;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public String getNew_card_pw() {
		return new_card_pw;
	}

	public void setNew_card_pw(String new_card_pw) {
		this.new_card_pw = new_card_pw;
	}

	@Override
    public String getKey() {
	return "EbModifyAdditionalCardInfo";
}
    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    @Override
    public boolean isNeedSign() {

        return true;
    }

    public static class Result extends HttpPostResult {

        /**
         * Reads no fields, so this class ignores any data in the reply body.
         */
        @Override
        public void parseBody(JSONObject bodyObj) {

        }
    }
}

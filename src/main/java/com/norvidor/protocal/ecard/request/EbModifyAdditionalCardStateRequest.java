/*
 * Packs the inputs of a signed POST keyed EbModifyAdditionalCardState into public fields with
 * getter and setter pairs. The card is given both by the numeric cardId and by the string cardNo
 * together with cvv2. The operation field names the action as a free string. Old and new card
 * passwords travel alongside pass_word and verify_code, and the nested Result ignores the reply
 * body.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

/**
 * 修改副卡状态
 * */
public class EbModifyAdditionalCardStateRequest extends HttpPostRequest {
    /**
     * cardId is a primitive int and defaults to 0, while every other field is a String and
     * defaults to null.
     */
    public int    cardId;  //副卡ID
    public String mobilePhone; //手机号
    public String pass_word;  //支付密码
    public String verify_code; //短信验证码
    public String new_card_pw; //新卡密码
    public String old_card_pw; //原卡密码
   public String  cvv2; //副卡卡背面的校验码
    public String  cardNo; //副卡卡号
    /**
     * Any string is accepted; this class neither lists nor checks the allowed operation values.
     */
    public String  operation; //操作类型

    @Override
    public BaseHttpResult createResult() {
        return new EbModifyAdditionalCardStateRequest.Result();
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

    public String getPass_word() {
        return pass_word;
    }

    public void setPass_word(String pass_word) {
        this.pass_word = pass_word;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getNew_card_pw() {
        return new_card_pw;
    }

    public void setNew_card_pw(String new_card_pw) {
        this.new_card_pw = new_card_pw;
    }

    public String getOld_card_pw() {
        return old_card_pw;
    }

    public void setOld_card_pw(String old_card_pw) {
        this.old_card_pw = old_card_pw;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    @Override
    public String getKey() {
	return "EbModifyAdditionalCardState";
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
         * Reads nothing, so this Result adds no data beyond HttpPostResult.
         */
        @Override
        public void parseBody(JSONObject bodyObj) {

        }
    }
}

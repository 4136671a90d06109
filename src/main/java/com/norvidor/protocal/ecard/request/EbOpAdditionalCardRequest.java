/*
 * Sends a request to open an additional card. It carries the source card id, a delivery address
 * id, the card type, an image URL, a phone number, a remark, attachment URLs, a verification code,
 * a member id, a balance and a card number. It posts under the key "EbOpAdditionalCard" to the
 * shared endpoint and is signed. The values are set through the public fields or the setters
 * before sending. The reply body is not parsed.
 */
package com.norvidor.protocal.ecard.request;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.base.HttpPostRequest;
import com.norvidor.protocal.base.HttpPostResult;

import org.json.JSONObject;

public class EbOpAdditionalCardRequest extends HttpPostRequest {
    /**
     * A primitive int, so it is 0 when never set. A caller cannot tell "unset" apart from id 0.
     */
    public int cardId;
    public String receive_addr_id;
    /**
     * Starts at 1, so the request carries type 1 unless setCard_type changes it.
     */
    public int card_type = 1;
    public String img_url;
    public String mobilePhone;
    public String remark;
    /**
     * Kept as one String rather than a list. Any joining of several URLs must happen before it is
     * set.
     */
    public String attachmentURLs;
    public String verify_code;
    /**
     * Set to null explicitly, which is the same as a field left unset. It stays null unless
     * setMemberId is called.
     */
    public String memberId = null;
    /**
     * A boxed Double, unlike the int fields, so it can stay null when no balance is given.
     */
    public Double cardBalance;
    public String mcNO;

    /**
     * Hands back a fresh Result, which keeps no data from the reply.
     */
    @Override
    public BaseHttpResult createResult() {
        return new Result();
    }

    public String getAttachmentURLs() {
        return attachmentURLs;
    }

    public Double getCardBalance() {
        return cardBalance;
    }

    public int getCardId() {
        return cardId;
    }

    public int getCard_type() {
        return card_type;
    }

    public String getImg_url() {
        return img_url;
    }

    @Override
    public String getKey() {
        return "EbOpAdditionalCard";
    }

    public String getMcNO() {
        return mcNO;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getReceive_addr_id() {
        return receive_addr_id;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String getRequestURL() {
        return "https://api.service.example/action/";
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * True, so this call is signed like every other request in the package.
     */
    @Override
    public boolean isNeedSign() {
        return true;
    }

    public void setAttachmentURLs(String attachmentURLs) {
        this.attachmentURLs = attachmentURLs;
    }

    public void setCardBalance(Double cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setMcNO(String mcNO) {
        this.mcNO = mcNO;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setReceive_addr_id(String receive_addr_id) {
        this.receive_addr_id = receive_addr_id;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    /**
     * Ignores the reply body. Success or failure is left to the HttpPostResult handling.
     */
    public static class Result extends HttpPostResult {
        @Override
        public void parseBody(JSONObject responseJson) {

        }
    }
}

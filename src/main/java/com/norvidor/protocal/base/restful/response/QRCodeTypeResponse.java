/*
 * Holds the reply for a QR code type query: the code number, a numeric type, rsName, a swipe
 * amount, and a numeric code with its message. Each field is reached through a getter and setter.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 查询二维码信息
 */
public class QRCodeTypeResponse extends BaseGateResponse<QRCodeTypeResponse> {

    private int code;
    private String codeNumber;
    private String message;
    private String rsName;
    /**
     * Stored as a String, unlike the double amounts in BarCodeStatusResponse, so it must be parsed
     * before any arithmetic.
     */
    private String swipeAmount;
    /**
     * Reads 0 until set; no values are checked here.
     */
    private int type;

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getRsName() {
        return rsName;
    }

    public String getSwipeAmount() {
        return swipeAmount;
    }

    public int getType() {
        return type;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRsName(String rsName) {
        this.rsName = rsName;
    }

    public void setSwipeAmount(String swipeAmount) {
        this.swipeAmount = swipeAmount;
    }

    public void setType(int type) {
        this.type = type;
    }
}

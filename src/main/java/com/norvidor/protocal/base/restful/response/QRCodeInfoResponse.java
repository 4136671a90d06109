/*
 * Carries the reply for a QR code lookup: bar code and QR code images as strings, the code number,
 * a time string, a numeric code with its message, and a success flag. Each field has a getter and
 * setter, and the class passes itself as the BaseGateResponse type argument.
 */
package com.norvidor.protocal.base.restful.response;

import com.google.gson.annotations.SerializedName;
import com.norvidor.protocal.base.restful.BaseGateResponse;

public class QRCodeInfoResponse extends BaseGateResponse<QRCodeInfoResponse> {

    private String barCodeImage;
    private int code;
    private String codeNumber;
    private String message;
    private String qrCodeImage;
    /**
     * Gson reads and writes this field under the JSON key success, so the Java name successCode
     * never appears in the JSON.
     */
    @SerializedName(value = "success")
    private boolean successCode;
    /**
     * Kept as a raw string; no time parsing is done here.
     */
    private String time;

    public String getBarCodeImage() {
        return barCodeImage;
    }

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public String getMessage() {
        return message;
    }

    public String getQrCodeImage() {
        return qrCodeImage;
    }

    public String getTime() {
        return time;
    }

    public boolean isSuccessCode() {
        return successCode;
    }

    public void setBarCodeImage(String barCodeImage) {
        this.barCodeImage = barCodeImage;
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

    public void setQrCodeImage(String qrCodeImage) {
        this.qrCodeImage = qrCodeImage;
    }

    public void setSuccessCode(boolean successCode) {
        this.successCode = successCode;
    }

    public void setTime(String time) {
        this.time = time;
    }
}

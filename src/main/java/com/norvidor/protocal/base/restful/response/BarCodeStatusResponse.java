/*
 * Holds the status reply for a bar code: the code number, cash and cost amounts as doubles, and a
 * numeric code with its message. The class passes itself as the BaseGateResponse type argument.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

public class BarCodeStatusResponse extends BaseGateResponse<BarCodeStatusResponse> {

    /**
     * Stays 0.0 until set, as does cost, while code stays 0. A double can hold fractions such as
     * 12.5.
     */
    private double cash;
    private int code;
    private String codeNumber;
    private double cost;
    private String message;

    public double getCash() {
        return cash;
    }

    public int getCode() {
        return code;
    }

    public String getCodeNumber() {
        return codeNumber;
    }

    public double getCost() {
        return cost;
    }

    public String getMessage() {
        return message;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCodeNumber(String codeNumber) {
        this.codeNumber = codeNumber;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

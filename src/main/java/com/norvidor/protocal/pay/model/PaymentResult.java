/*
 * Serializable result of one payment with an id, an amount and a time, read and written through
 * plain accessors.
 */
package com.norvidor.protocal.pay.model;

import java.io.Serializable;

public class PaymentResult implements Serializable {
    private String pay_id;
    private Double pay_amount;
    /**
     * The time stays a string with no parsing, so its format is whatever the setter received.
     */
    private String pay_time;

    public String getPay_id() {
        return pay_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }
    
    public Double getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(Double pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }
}

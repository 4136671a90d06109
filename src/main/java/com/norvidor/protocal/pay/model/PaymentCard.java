/*
 * Serializable card entry with double amounts, several int fields and strings, all set and read
 * through plain accessors, plus one derived check, isCanPay.
 */
package com.norvidor.protocal.pay.model;

import java.io.Serializable;

public class PaymentCard implements Serializable {
    /**
     * Primitive doubles and ints default to 0 when never set, so an absent value cannot be told
     * apart from zero.
     */
    private double cash;
    private int can_pay;
    private int is_quickPay;
    private int have_cvv;
    private String card_no;
    private String rejection_reason;
    private String insuranceCompany;

    private double charge;  // 费用

    public String getInsuranceCompany() {
        return insuranceCompany;
    }

    public void setInsuranceCompany(String insuranceCompany) {
        this.insuranceCompany = insuranceCompany;
    }

    public int getIs_quickPay() {
        return is_quickPay;
    }

    public void setIs_quickPay(int is_quickPay) {
        this.is_quickPay = is_quickPay;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public int getCan_pay() {
        return can_pay;
    }

    public void setCan_pay(int can_pay) {
        this.can_pay = can_pay;
    }

    public String getCard_no() {
        return card_no;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public int getHave_cvv() {
        return have_cvv;
    }

    public void setHave_cvv(int have_cvv) {
        this.have_cvv = have_cvv;
    }

    public String getRejection_reason() {
        return rejection_reason;
    }

    public void setRejection_reason(String rejection_reason) {
        this.rejection_reason = rejection_reason;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    /**
     * Looks only at charge, not at the can_pay field: a charge of 0.01 or more gives true, so 0.0
     * or 0.009 gives false. The comparison is made on the raw double, with no rounding.
     */
    public boolean isCanPay() {
        return charge >= 0.01;
    }
}

/*
 * Serializable payment summary holding an order number and name, an amount to pay, a flag, a shop
 * number and name, and a list of PaymentCard entries. Each is exposed through plain accessors
 * without checks.
 */
package com.norvidor.protocal.pay.model;

import java.io.Serializable;
import java.util.List;

public class PaymentInfo implements Serializable {
    /**
     * 订单编号
     */
    private String order_no;

    /**
     * 订单名称
     */
    private String order_name;

    /**
     * 该订单实际要支付的金额
     */
    private Double total_amount;

    /**
     * 是否开通投保通,开通为1,未开通为0
     */
    private Integer is_open_TOUCH;

    /**
     * 药店编码
     */
    private String retailshop_no;

    /**
     * 药店名称
     */
    private String retailshop_name;

    /**
     * 用户持有的银行卡
     */
    private List<PaymentCard> card_list;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getOrder_name() {
        return order_name;
    }

    public void setOrder_name(String order_name) {
        this.order_name = order_name;
    }

    /**
     * Boxed Double, so it is null when no amount was set, and unboxing it then throws
     * NullPointerException.
     */
    public Double getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(Double total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * Any value other than the documented 1 and 0, including null, is stored unchanged.
     */
    public Integer getIs_open_TOUCH() {
        return is_open_TOUCH;
    }

    public void setIs_open_TOUCH(Integer is_open_TOUCH) {
        this.is_open_TOUCH = is_open_TOUCH;
    }

    public String getRetailshop_no() {
        return retailshop_no;
    }

    public void setRetailshop_no(String retailshop_no) {
        this.retailshop_no = retailshop_no;
    }

    public String getRetailshop_name() {
        return retailshop_name;
    }

    public void setRetailshop_name(String retailshop_name) {
        this.retailshop_name = retailshop_name;
    }

    /**
     * Returns the list reference itself, so adding or removing cards through it changes this
     * object; it is null until setCard_list is called.
     */
    public List<PaymentCard> getCard_list() {
        return card_list;
    }

    public void setCard_list(List<PaymentCard> card_list) {
        this.card_list = card_list;
    }
}

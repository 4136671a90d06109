/*
 * Serializable product line holding prices as strings, a spec, name, code and category, and a
 * minimum sale count. Each field is read and written through a plain getter and setter with no
 * conversion or check.
 */
package com.norvidor.protocal.pay.model;

import java.io.Serializable;

public class JbpProduct implements Serializable {

    /**
     * 产品的原价
     */
    private String market_price;

    /**
     * 商品规格
     */
    private String product_spec;

    /**
     * 商品名称
     */
    private String product_name;

    /**
     * 商品编号
     */
    private String product_code;

    /**
     * 商品分类
     */
    private String product_type_name;

    /**
     * 销售的最小数量,不能传字符串
     */
    private int sale_num;

    /**
     * 成交价
     */
    private String deal_price;

    /**
     * Prices are kept as strings, so any arithmetic or comparison needs parsing by the caller;
     * "10" and "10.00" are different values here.
     */
    public String getDeal_price() {
        return deal_price;
    }
    public void setDeal_price(String deal_price) {
        this.deal_price = deal_price;
    }

    /**
     * Returned as stored; nothing here checks it against deal_price.
     */
    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getProduct_spec() {
        return product_spec;
    }

    public void setProduct_spec(String product_spec) {
        this.product_spec = product_spec;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_type_name() {
        return product_type_name;
    }

    public void setProduct_type_name(String product_type_name) {
        this.product_type_name = product_type_name;
    }

    /**
     * Primitive int, so it reads 0, never null, when no count was set.
     */
    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }
}

/*
 * Serializable order record for a call, holding payment state, price, time and two order-id
 * fields.
 */
package com.galmenix.android.sdk.module.call.data.entity;

import java.io.Serializable;

public class Order implements Serializable {
    public boolean isOwe;
    public int isPay;
    public String orderId;
    public String orderid;
    public float price;
    public long time;
}

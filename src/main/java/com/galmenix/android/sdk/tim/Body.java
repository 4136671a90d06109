/*
 * Serializable message payload that pairs a command with an order id, with source preset to "App"
 * and a uuid left at 0 unless set.
 */
package com.galmenix.android.sdk.tim;

import java.io.Serializable;

public class Body implements Serializable{

    public Body(String command, String orderId) {
        this.command = command;
        this.orderId = orderId;
    }

    public String command;

    public String orderId;

    public String source = "App";

    public long uuid;
}

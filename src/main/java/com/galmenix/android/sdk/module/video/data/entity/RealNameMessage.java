/*
 * Serializable message about a user's certification state for an order. The three-argument
 * constructor sets command to "user_certification"; the no-argument one leaves every field at its
 * default.
 */
package com.galmenix.android.sdk.module.video.data.entity;

import java.io.Serializable;

public class RealNameMessage implements Serializable{
    String command;
    public int certificationState;
    public String orderId;
    public long uuid;
    public RealNameMessage() {
    }

    public RealNameMessage(long uuid , int state , String orderId) {
        command = "user_certification";
        this.uuid = uuid;
        this.certificationState = state;
        this.orderId = orderId;
    }

    /**
     * Values used for certificationState.
     */
    public interface CerState{
        int cer = 1;
        int un_cer = 2;
        int alert = 3;
    }
}

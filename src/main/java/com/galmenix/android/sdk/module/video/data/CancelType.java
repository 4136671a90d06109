/*
 * Three string codes naming how a call was cancelled: plain cancel, interruption or timeout.
 */
package com.galmenix.android.sdk.module.video.data;

public class CancelType {
    public static final String CANCEL = "call_cancel";
    public static final String CANCEL_INTERRUPT = "call_cancel_interrupt";
    public static final String TIMEOUT = "call_cancel_timeout";
}

package com.galmenix.android.sdk.base.model;

import java.io.Serializable;

/**
 * Stand-in for the SDK's response envelope (vendor code not in the first commit): every server
 * answer is {status, data, error_msg}; HHGsonRequest hands on data when status is 200.
 */
public class HHModel<T> implements Serializable {
    public int status;
    public T data;
    public String error_msg;

    /** Called before error_msg is read: gives a message when the server sent none. */
    public void error() {
        if (error_msg == null || error_msg.length() == 0) {
            error_msg = "error status " + status;
        }
    }
}

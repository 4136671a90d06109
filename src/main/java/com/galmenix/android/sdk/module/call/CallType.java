/*
 * Pairs each call type with a fixed integer code from getCode.
 */
package com.galmenix.android.sdk.module.call;

public enum CallType {
    child(600000),
    all(600002);

    private int code;

    CallType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

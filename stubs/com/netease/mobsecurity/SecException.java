package com.netease.mobsecurity;

// Stands in for the security SDK's error type (its jar is not in the first commit): an exception
// carrying the SDK's numeric error code.
public class SecException extends Exception {
    private final int errorCode;

    public SecException(int errorCode) {
        super("security error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}

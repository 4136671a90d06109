/*
 * Stand-in for com.github.xuexiangjys:XUpdate (entity.UpdateError): why a check, download or
 * install did not end in an update. CHECK_NO_NEW_VERSION is the plain "already up to date".
 */
package com.xuexiang.xupdate.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UpdateError extends Exception {

    public static final int CHECK_NET_REQUEST = 2000;
    public static final int CHECK_NO_WIFI = 2001;
    public static final int CHECK_NO_NETWORK = 2002;
    public static final int CHECK_UPDATING = 2003;
    public static final int CHECK_NO_NEW_VERSION = 2004;
    public static final int CHECK_JSON_EMPTY = 2005;
    public static final int CHECK_PARSE = 2006;
    public static final int PROMPT_UNKNOWN = 3000;
    public static final int DOWNLOAD_FAILED = 4000;
    public static final int INSTALL_FAILED = 5000;

    private final int mCode;

    public UpdateError(int code) {
        this(code, null);
    }

    public UpdateError(int code, @Nullable String message) {
        super(message == null ? "update error " + code : message);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "UpdateError{code=" + mCode + ", message=" + getMessage() + '}';
    }
}

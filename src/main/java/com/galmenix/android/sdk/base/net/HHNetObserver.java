/*
 * Callback for the global observer, which receives a status code and the server message.
 */
package com.galmenix.android.sdk.base.net;

/**
 * auth 过期错误的监听处理
 */
public interface HHNetObserver {

    void onException(int code, String message);
}

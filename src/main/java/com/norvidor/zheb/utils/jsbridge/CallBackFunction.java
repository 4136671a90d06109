package com.norvidor.zheb.utils.jsbridge;

/**
 * The answer to a web page's bridge call: onCallBack sends data back to the page's callback.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}

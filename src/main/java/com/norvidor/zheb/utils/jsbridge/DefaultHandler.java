package com.norvidor.zheb.utils.jsbridge;

/**
 * Answers the page's messages that name no registered handler.
 */
public class DefaultHandler implements BridgeHandler {

    static final String DEFAULT_RESPONSE = "DefaultHandler response data";

    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) {
            function.onCallBack(DEFAULT_RESPONSE);
        }
    }
}

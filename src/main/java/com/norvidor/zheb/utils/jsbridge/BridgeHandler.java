package com.norvidor.zheb.utils.jsbridge;

/**
 * Native side of a bridge call registered under a name: gets the page's data and answers through
 * function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}

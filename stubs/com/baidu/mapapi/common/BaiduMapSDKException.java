// Stand-in for the map SDK's start-up error (com.baidu.mapapi.common.BaiduMapSDKException).
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}

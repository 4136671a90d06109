package com.qn.device.listener;

/**
 * Description: api的回调，会返回通用状态
 */
public interface QNResultCallback {

    /**
     * 状态码统一定义查看 {@link CheckStatus }
     *
     * @param code see {@link CheckStatus}
     * @param msg  message
     */
    void onResult(int code, String msg);

}

package com.galmenix.android.sdk.video;

/**
 * Reasons a call can end. CANCEL_LINE_UP and CALL_TIME_OUT concern the queue, while TIME_OUT means
 * the other side did not answer.
 */
public enum HangupType {
    CANCEL,// 取消请求
    REFUSE,// 拒绝
    HANGUP,// 挂断
    OTHER_HANGUP,// 对方挂断
    TIME_OUT,// 对方未响应的超时
    CALL_TIME_OUT,// 呼叫排队超时
    LOCAL_PHONE,// 本用户电话呼叫
    FAIL,// 失败
    BUSY,// 忙时挂断
    CANCEL_LINE_UP,// 取消排队
    RECALL// 再次呼叫
}

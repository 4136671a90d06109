package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 消息提醒是否有过签到记录
 */
public class CheckSignTipResponse extends BaseGateResponse<Integer> {
}

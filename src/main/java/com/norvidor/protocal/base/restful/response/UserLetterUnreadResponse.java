package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 未读站内信数量：data 为条数。
 */
public class UserLetterUnreadResponse extends BaseGateResponse<Integer> {
}

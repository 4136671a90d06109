package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;

/**
 * 分享成功回调
 */
public class ShareSuccessResponse extends BaseGateResponse<String> {
}

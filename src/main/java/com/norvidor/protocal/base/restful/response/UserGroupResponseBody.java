package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.JmeUserInfo;

import java.util.List;

/**
 * 获取群组成员，返回内容
 */
public class UserGroupResponseBody extends BaseGateResponse<List<JmeUserInfo>> {
}

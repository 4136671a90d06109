package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.UserReward;

import java.util.List;

/**
 * 用于兑换用户奖励的返回值
 */
public class UesrRewardResponse extends BaseGateResponse<List<UserReward>> {
}

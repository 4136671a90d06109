/*
 * Requests the cashing of one reward. The reward id set through setReward_id is placed into the
 * URL path, getParams returns null, and replies are typed as UesrRewardResponse.
 */
package com.norvidor.protocal.base.restful.requestbody;

import com.norvidor.protocal.base.restful.RestfulRequestBody;
import com.norvidor.protocal.base.restful.response.UesrRewardResponse;

/**
 * 用于兑换用户奖励的请求体
 */
public class UserRewardRequestBody extends RestfulRequestBody<UesrRewardResponse> {
    private String reward_id;

    @Override
    public Class<UesrRewardResponse> getClassType() {
        return UesrRewardResponse.class;
    }

    public String getReward_id() {
        return reward_id;
    }

    @Override
    public String getUrl() {
        // Set reward_id before calling this, since it becomes a path segment: an id of "7" gives a
        // path ending in /rewards/7/cashing.
        return "https://gate.example/facade/api/rewards/" + getReward_id() + "/cashing";
    }

    public void setReward_id(String reward_id) {
        this.reward_id = reward_id;
    }

    @Override
    public String getParams() {
        return null;
    }
}

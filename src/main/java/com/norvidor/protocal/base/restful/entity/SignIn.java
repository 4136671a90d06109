/*
 * Holds a signin_count and a list of RewardPrizes as Serializable properties; the list stays null
 * when the JSON omits reward_prize.
 */
package com.norvidor.protocal.base.restful.entity;

import java.io.Serializable;
import java.util.List;

public class SignIn implements Serializable {

    private int signin_count;
    private List<RewardPrizes> reward_prize;

    public List<RewardPrizes> getReward_prize() {
        return reward_prize;
    }

    public int getSignin_count() {
        return signin_count;
    }

    public void setReward_prize(List<RewardPrizes> reward_prize) {
        this.reward_prize = reward_prize;
    }

    public void setSignin_count(int signin_count) {
        this.signin_count = signin_count;
    }
}

/*
 * Holds one sign-in record as plain fields: a date string, an integer flag and a list of
 * RewardPrizes. The getters and setters do no validation, and getReward_prizes hands back the
 * stored list reference itself.
 */
package com.norvidor.protocal.base.restful.entity;

import java.util.List;

public class SignInRewards {
    private String date;
    private int sign_flag;
    private List<RewardPrizes> reward_prizes;

    public String getDate() {
        return date;
    }

    public List<RewardPrizes> getReward_prizes() {
        return reward_prizes;
    }

    public int getSign_flag() {
        return sign_flag;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setReward_prizes(List<RewardPrizes> reward_prizes) {
        this.reward_prizes = reward_prizes;
    }

    public void setSign_flag(int sign_flag) {
        this.sign_flag = sign_flag;
    }
}

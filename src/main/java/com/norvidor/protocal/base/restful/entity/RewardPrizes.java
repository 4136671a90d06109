/*
 * Holds one reward prize as Serializable properties read from JSON, where id and task_id come from
 * the keys strId and taskStrId. SignIn keeps a list of these.
 */
package com.norvidor.protocal.base.restful.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a SignIn holding these go through Java serialization, as long as
 * its list object is serializable too.
 */
public class RewardPrizes implements Serializable {

    private String remark;
    private String prize_name;
    /**
     * score is a double, so fractional JSON values are kept.
     */
    private double score;
    private String icon_src;
    private String bg_img_src;
    private String prize_unit;
    private int reward_type;
    /**
     * Only strId fills id; a JSON key named id is ignored.
     */
    @SerializedName("strId")
    private String id;
    /**
     * Uses the same taskStrId key as NewTask's task_id, so both hold that key's value as a string.
     */
    @SerializedName("taskStrId")
    private String task_id;


    public String getBg_img_src() {
        return bg_img_src;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public String getId() {
        return id;
    }

    public String getPrize_name() {
        return prize_name;
    }

    public String getPrize_unit() {
        return prize_unit;
    }

    public String getRemark() {
        return remark;
    }

    public int getReward_type() {
        return reward_type;
    }

    public double getScore() {
        return score;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setBg_img_src(String bg_img_src) {
        this.bg_img_src = bg_img_src;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrize_name(String prize_name) {
        this.prize_name = prize_name;
    }

    public void setPrize_unit(String prize_unit) {
        this.prize_unit = prize_unit;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReward_type(int reward_type) {
        this.reward_type = reward_type;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }
}

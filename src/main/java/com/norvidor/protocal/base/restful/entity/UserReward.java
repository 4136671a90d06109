/*
 * Carries one reward's display and scoring data as plain fields. The two @SerializedName
 * annotations make Gson read and write the task id and reward id under JSON keys that differ from
 * the field names. Every other field maps by its own name.
 */
package com.norvidor.protocal.base.restful.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 奖励信息
 */
public class UserReward {
    private int reward_type; //奖励类型
    private String prize_name; //奖励名称
    private String remark;  //奖励说明
    private String prize_unit;  //奖励单位
    private String bg_img_src;
    private String icon_src;
    private double score;
    /**
     * Gson uses the key "taskStrId" for this field in both directions, so an incoming JSON key
     * named task_id is not bound here.
     */
    @SerializedName("taskStrId")
    private String task_id;
    /**
     * Bound to the key "strId" the same way, so an incoming "id" key does not fill this field.
     */
    @SerializedName("strId")
    private String id;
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

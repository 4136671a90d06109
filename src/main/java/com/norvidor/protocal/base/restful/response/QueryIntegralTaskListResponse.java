/*
 * Holds the integral task list reply: user_integral and laobai_integral as doubles, the
 * sign_serial int, a reward tip string, the sign-in reward entries and the task entries. The class
 * passes itself as the BaseGateResponse type argument. Each field is read and written through a
 * getter and setter named after its snake_case key.
 */
package com.norvidor.protocal.base.restful.response;

import com.norvidor.protocal.base.restful.BaseGateResponse;
import com.norvidor.protocal.base.restful.entity.NewTask;
import com.norvidor.protocal.base.restful.entity.SignInRewards;

import java.util.List;

/**
 * 积分任务列表
 */
public class QueryIntegralTaskListResponse extends BaseGateResponse<QueryIntegralTaskListResponse> {

    /**
     * Field names keep the snake_case of their keys. Renaming one breaks any JSON mapping that
     * matches by field name.
     */
    private double laobai_integral;
    private String sign_in_reward_tip;
    /**
     * Both lists stay null until set; check them before iterating.
     */
    private List<SignInRewards> sign_in_rewards;
    private int sign_serial;
    private List<NewTask> tasks;
    private double user_integral;

    public double getLaobai_integral() {
        return laobai_integral;
    }

    public String getSign_in_reward_tip() {
        return sign_in_reward_tip;
    }

    public List<SignInRewards> getSign_in_rewards() {
        return sign_in_rewards;
    }

    public int getSign_serial() {
        return sign_serial;
    }

    public List<NewTask> getTasks() {
        return tasks;
    }

    public double getUser_integral() {
        return user_integral;
    }

    public void setLaobai_integral(double laobai_integral) {
        this.laobai_integral = laobai_integral;
    }

    public void setSign_in_reward_tip(String sign_in_reward_tip) {
        this.sign_in_reward_tip = sign_in_reward_tip;
    }

    public void setSign_in_rewards(List<SignInRewards> sign_in_rewards) {
        this.sign_in_rewards = sign_in_rewards;
    }

    public void setSign_serial(int sign_serial) {
        this.sign_serial = sign_serial;
    }

    public void setTasks(List<NewTask> tasks) {
        this.tasks = tasks;
    }

    public void setUser_integral(double user_integral) {
        this.user_integral = user_integral;
    }
}

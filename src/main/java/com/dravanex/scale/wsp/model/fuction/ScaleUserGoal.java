/*
 * Holds one user's weight and body-fat goals, their current values and an on switch for each goal,
 * as passed to setGoal on the scale service and the send interface. Plain getters and setters fill
 * it, and isValid is its only logic.
 */
package com.dravanex.scale.wsp.model.fuction;

import com.dravanex.utils.QNWspLogger;

public class ScaleUserGoal {
    /**
     * 用户体脂目标值
     */
    private double fatGoal;
    /**
     * 用户体脂当前值
     */
    private double fatNow;
    /**
     * 要设置目标的用户索引，有效范围1-8
     */
    private int index;
    /**
     * 体脂目标是否生效
     */
    private boolean isFatEffect;
    /**
     * 体重目标是否生效
     */
    private boolean isWeightEffect;
    /**
     * 体重目标值，体重目标与体脂目标至少要有一个生效
     */
    private double weightGoal;
    /**
     * 用户体重当前值
     */
    private double weightNow;


    public double getFatGoal() {
        return fatGoal;
    }

    public double getFatNow() {
        return fatNow;
    }

    public int getIndex() {
        return index;
    }

    public double getWeightGoal() {
        return weightGoal;
    }

    public double getWeightNow() {
        return weightNow;
    }

    public boolean isFatEffect() {
        return isFatEffect;
    }

    /**
     * Checks only the slot and the switches: index must lie in 1 to 8 and at least one goal must
     * be on. For example, index 3 with only fat on passes, while index 0 or 9, or both switches
     * off, fails. Goal and current values are not checked. A new instance has index 0, so it stays
     * invalid until setIndex is called.
     */
    public boolean isValid() {
        QNWspLogger.innerD("判断ScaleUserGoal合法性: index " + index  + " isWeightEffect " + isWeightEffect + " isFatEffect " + isFatEffect);
        return index >= 1
                && index <= 8
                && (isWeightEffect || isFatEffect);
    }

    public boolean isWeightEffect() {
        return isWeightEffect;
    }

    public void setFatEffect(boolean fatEffect) {
        isFatEffect = fatEffect;
    }

    public void setFatGoal(double fatGoal) {
        this.fatGoal = fatGoal;
    }

    public void setFatNow(double fatNow) {
        this.fatNow = fatNow;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setWeightEffect(boolean weightEffect) {
        this.isWeightEffect = weightEffect;
    }

    public void setWeightGoal(double weightGoal) {
        this.weightGoal = weightGoal;
    }

    public void setWeightNow(double weightNow) {
        this.weightNow = weightNow;
    }
}

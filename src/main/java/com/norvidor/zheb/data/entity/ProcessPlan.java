/*
 * Holds paired target and finish integers for four measures: weight, pressure, sugar and uric.
 * Each value is read and written on its own through getters and setters; nothing ties a finish to
 * its target, works out progress or checks ranges, so all eight stay 0 until set.
 */
package com.norvidor.zheb.data.entity;

public class ProcessPlan {

	/**
	 * Targets, one per measure; each pairs with the finish field of the same prefix.
	 */
	private int weightTarget;
	private int pressureTarget;
	private int sugarTarget;
	private int uricTarget;
	/**
	 * Finish values in the same measure order as the targets; a caller dividing finish by target
	 * must handle the default target of 0.
	 */
	private int weightFinish;
	private int pressureFinish;
	private int sugarFinish;
	private int uricFinish;
	public int getPressureFinish() {
		return pressureFinish;
	}
	public int getPressureTarget() {
		return pressureTarget;
	}
	public int getSugarFinish() {
		return sugarFinish;
	}
	public int getSugarTarget() {
		return sugarTarget;
	}
	public int getUricFinish() {
		return uricFinish;
	}
	public int getUricTarget() {
		return uricTarget;
	}
	public int getWeightFinish() {
		return weightFinish;
	}
	public int getWeightTarget() {
		return weightTarget;
	}
	public void setPressureFinish(int pressureFinish) {
		this.pressureFinish = pressureFinish;
	}
	public void setPressureTarget(int pressureTarget) {
		this.pressureTarget = pressureTarget;
	}
	public void setSugarFinish(int sugarFinish) {
		this.sugarFinish = sugarFinish;
	}
	public void setSugarTarget(int sugarTarget) {
		this.sugarTarget = sugarTarget;
	}
	public void setUricFinish(int uricFinish) {
		this.uricFinish = uricFinish;
	}
	public void setUricTarget(int uricTarget) {
		this.uricTarget = uricTarget;
	}
	public void setWeightFinish(int weightFinish) {
		this.weightFinish = weightFinish;
	}
	public void setWeightTarget(int weightTarget) {
		this.weightTarget = weightTarget;
	}
}

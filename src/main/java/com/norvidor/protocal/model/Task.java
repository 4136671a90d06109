/*
 * Serializable record of a task's name, type, run count, and current and highest scores, with
 * plain getters and setters.
 */
package com.norvidor.protocal.model;

import java.io.Serializable;

public class Task implements Serializable {
	/**
	 * The fields are public, so code can set them directly without the setters; no setter checks
	 * ranges, and nothing here keeps current_score at or below highest_score.
	 */
	public int current_score;
	public int highest_score;
	public String task_name;
	public int task_type;
	public int times;

	public int getCurrent_score() {
		return this.current_score;
	}

	public int getHighest_score() {
		return this.highest_score;
	}

	public String getTask_name() {
		return this.task_name;
	}

	public int getTask_type() {
		return this.task_type;
	}

	public int getTimes() {
		return this.times;
	}

	public void setCurrent_score(int current_score) {
		this.current_score = current_score;
	}

	public void setHighest_score(int highest_score) {
		this.highest_score = highest_score;
	}

	public void setTask_name(String task_name) {
		this.task_name = task_name;
	}

	public void setTask_type(int task_type) {
		this.task_type = task_type;
	}

	public void setTimes(int times) {
		this.times = times;
	}
}

/*
 * Holds the summary of one training: its id, name, duration, a state code and a count. Every
 * number is a primitive, so unset values read as 0. It is Serializable and has no logic beyond
 * getters and setters.
 */
package com.norvidor.protocal.foreground.model;

import java.io.Serializable;

public class Trainings implements Serializable {

    private int trainingId;
    private int duration;
    private String trainingName;
    /**
     * A bare int code whose meanings are not defined in this class.
     */
    private int state;
    private int trainingCount;

    public int getDuration() {
        return duration;
    }

    public int getState() {
        return state;
    }

    public int getTrainingCount() {
        return trainingCount;
    }

    public int getTrainingId() {
        return trainingId;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTrainingCount(int trainingCount) {
        this.trainingCount = trainingCount;
    }

    public void setTrainingId(int trainingId) {
        this.trainingId = trainingId;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }
}

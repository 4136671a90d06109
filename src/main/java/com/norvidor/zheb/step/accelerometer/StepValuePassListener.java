package com.norvidor.zheb.step.accelerometer;

/**
 * Receives the new step total from {@link StepCount}.
 */
public interface StepValuePassListener {
    void stepChanged(int steps);
}

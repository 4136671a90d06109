package com.norvidor.zheb.step.accelerometer;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Step counter for devices without a step sensor: its detector, registered on the accelerometer,
 * finds steps as peaks of the acceleration's magnitude. Steps only count once
 * {@link #VALID_STEP_RUN} of them came in a row (no gap over {@link #MAX_STEP_GAP_MS}), so that
 * shaking the phone once does not count; the steps of that run are then added at once. Each new
 * total goes to the {@link StepValuePassListener}.
 */
public class StepCount {

    /** Steps in a row before counting starts. */
    static final int VALID_STEP_RUN = 8;
    /** Longest pause (ms) between two steps of one walk. */
    static final long MAX_STEP_GAP_MS = 2000;
    /** Shortest time (ms) between two steps. */
    static final long MIN_STEP_GAP_MS = 250;
    /** Rise (m/s²) of a peak over the valley before it to be a step. */
    static final float MIN_PEAK_RISE = 2.0f;

    private int steps;
    private int pendingSteps;
    private long lastStepTime;
    private StepValuePassListener listener;

    private final StepDetector stepDetector = new StepDetector();

    public void setSteps(int steps) {
        this.steps = steps;
        this.pendingSteps = 0;
    }

    public int getSteps() {
        return steps;
    }

    public void initListener(StepValuePassListener listener) {
        this.listener = listener;
    }

    /** The accelerometer listener that feeds this counter. */
    public SensorEventListener getStepDetector() {
        return stepDetector;
    }

    /** Called by the detector for each step found at time (ms). */
    void countStep(long time) {
        if (lastStepTime == 0 || time - lastStepTime > MAX_STEP_GAP_MS) {
            pendingSteps = 1;
        } else if (pendingSteps < VALID_STEP_RUN) {
            pendingSteps++;
            if (pendingSteps == VALID_STEP_RUN) {
                steps += VALID_STEP_RUN;
                notifyListener();
            }
        } else {
            steps++;
            notifyListener();
        }
        lastStepTime = time;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.stepChanged(steps);
        }
    }

    /** Finds steps as peaks of the smoothed magnitude of the acceleration. */
    class StepDetector implements SensorEventListener {
        private float smoothed = -1f;
        private float previous;
        private boolean rising;
        private float valley = Float.MAX_VALUE;
        private long lastPeakTime;

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor != null && event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
                return;
            }
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            onMagnitude((float) Math.sqrt(x * x + y * y + z * z), event.timestamp / 1000000L);
        }

        void onMagnitude(float magnitude, long timeMs) {
            smoothed = smoothed < 0 ? magnitude : smoothed * 0.7f + magnitude * 0.3f;
            float value = smoothed;
            if (value > previous) {
                if (!rising) {
                    valley = Math.min(valley, previous);
                }
                rising = true;
            } else if (value < previous && rising) {
                rising = false;
                float peak = previous;
                if (peak - valley >= MIN_PEAK_RISE && timeMs - lastPeakTime >= MIN_STEP_GAP_MS) {
                    lastPeakTime = timeMs;
                    countStep(timeMs);
                }
                valley = Float.MAX_VALUE;
            }
            if (!rising) {
                valley = Math.min(valley, value);
            }
            previous = value;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    }
}

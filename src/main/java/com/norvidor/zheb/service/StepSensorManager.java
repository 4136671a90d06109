package com.norvidor.zheb.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.Calendar;

/**
 * Records today's steps from the device's step-counter sensor. The sensor gives the steps since
 * the device started; each reading adds the steps since the last one to today's record (after a
 * restart, when the reading goes down, the reading itself is the new steps), and a reading on
 * another day starts a new record. The record is kept in shared preferences so that screens and
 * the upload can read it with {@link #getStepRecord(Context)}.
 */
public class StepSensorManager implements SensorEventListener {

    private static final String PREFS = "step_sensor_record";
    private static final String KEY_TIME = "record_time";
    private static final String KEY_STEPS = "step_count";
    private static final String KEY_SENSOR = "sensor_count";

    /** Today's steps as recorded, and when they were recorded (ms). */
    public static class StepRecord {
        public long record_time;
        public int step_count;
        /** The sensor's reading at record_time. */
        public float sensor_count;
    }

    private static volatile StepSensorManager instance;

    private Context context;
    private boolean recording;

    private StepSensorManager() {
    }

    public static StepSensorManager getInstance() {
        if (instance == null) {
            synchronized (StepSensorManager.class) {
                if (instance == null) {
                    instance = new StepSensorManager();
                }
            }
        }
        return instance;
    }

    public static boolean isStepCounterFeatureAvailable(PackageManager packageManager) {
        return packageManager != null && packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }

    /** Starts listening to the step counter (once); readings update the stored record. */
    public void startRecordStep(Context context) {
        if (recording) {
            return;
        }
        this.context = context.getApplicationContext();
        SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return;
        }
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (sensor == null) {
            return;
        }
        recording = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stopRecordStep() {
        if (!recording || context == null) {
            return;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        recording = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (context != null && event.values.length > 0) {
            recordReading(context, event.values[0], System.currentTimeMillis());
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Adds one reading of the step counter taken at time (ms) to the stored record. */
    static void recordReading(Context context, float reading, long time) {
        StepRecord record = getStepRecord(context);
        StepRecord next = new StepRecord();
        next.record_time = time;
        next.sensor_count = reading;
        if (record == null || !isSameDay(record.record_time, time)) {
            next.step_count = 0;
        } else if (reading >= record.sensor_count) {
            next.step_count = record.step_count + Math.round(reading - record.sensor_count);
        } else {
            next.step_count = record.step_count + Math.round(reading);
        }
        prefs(context).edit()
                .putLong(KEY_TIME, next.record_time)
                .putInt(KEY_STEPS, next.step_count)
                .putFloat(KEY_SENSOR, next.sensor_count)
                .apply();
    }

    /** The stored record, or null when none was recorded yet. */
    public static StepRecord getStepRecord(Context context) {
        SharedPreferences prefs = prefs(context);
        if (!prefs.contains(KEY_TIME)) {
            return null;
        }
        StepRecord record = new StepRecord();
        record.record_time = prefs.getLong(KEY_TIME, 0);
        record.step_count = prefs.getInt(KEY_STEPS, 0);
        record.sensor_count = prefs.getFloat(KEY_SENSOR, 0);
        return record;
    }

    /** Steps of the record's day; -1 for no record. */
    public static int getRecordStepCount(StepRecord record) {
        return record == null ? -1 : record.step_count;
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }

    private static boolean isSameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

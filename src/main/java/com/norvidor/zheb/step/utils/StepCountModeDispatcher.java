/*
 * Reports whether the device can count steps in hardware, in two ways: the instance method asks
 * PackageManager for the step-counter feature, while the static one asks SensorManager for a
 * default step counter or step detector. The constructor stores the feature answer in hasSensor.
 */
package com.norvidor.zheb.step.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;

public class StepCountModeDispatcher {

    private boolean hasSensor;
    private Context context;


    public StepCountModeDispatcher(Context context) {

        this.context = context;
        hasSensor = isSupportStepCountSensor();
    }

    /**
     * 检查可否步数传感器
     */
    @TargetApi(19)
    public boolean isSupportStepCountSensor() {
        PackageManager packageManager = this.context.getPackageManager();
        return packageManager.hasSystemFeature(PackageManager.FEATURE_SENSOR_STEP_COUNTER);
    }


    /**
     * 检查可否步数传感器
     */
    @TargetApi(19)
    public static boolean isSupportStepCountSensor(Context context) {
        boolean isSupportSteo;
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);

        // True when either sensor exists, so unlike the instance check a device with only a step
        // detector also passes.
        if (countSensor != null) {
            isSupportSteo = true;
        } else if (detectorSensor != null) {
            isSupportSteo = true;
        } else {
            isSupportSteo = false;
        }
        return isSupportSteo;
    }

}

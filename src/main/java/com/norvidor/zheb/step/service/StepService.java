/*
 * Counts steps in a background service and keeps an elapsed-seconds clock for a bound client.
 * onCreate starts a worker thread that fetches the SensorManager and registers the service for the
 * hardware step counter, or for the step detector when no counter exists, then creates the
 * TimerHandler and starts a one-second TimerTask. Sensor events add to CURRENT_STEP and push the
 * total to the registered UpdateUiCallBack, while each timer tick posts UPDATE_TIME so the handler
 * sends the formatted count to the same callback. A client binds through StepBinder, calls
 * registerCallback and setPause, and unbinding stops both the service and the timer.
 */
package com.norvidor.zheb.step.service;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.norvidor.zheb.step.UpdateUiCallBack;
import com.norvidor.zheb.step.accelerometer.StepCount;
import com.norvidor.zheb.step.accelerometer.StepValuePassListener;
import com.orhanobut.logger.Logger;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 后台运动主程序
 */
public class StepService extends Service implements SensorEventListener {
    private String TAG = StepService.class.getSimpleName();
    /**
     * Static, so it keeps the sensor type chosen in addCountStepListener; it stays -1 when neither
     * step sensor exists, and then onSensorChanged adds nothing.
     */
    private static int stepSensorType = -1;

    /**
     * Steps counted in the current session; reset to 0 in onBind and onDestroy, and read by
     * getStepCount and the UI callback.
     */
    private int CURRENT_STEP;
    public final static int UPDATE_TIME = 0;
    /**
     * Set on the first TYPE_STEP_COUNTER event, whose raw value becomes hasStepCount, the baseline
     * that all later readings are measured from.
     */
    private boolean hasRecord = false;
    private int hasStepCount = 0;
    /**
     * Steps above the baseline at the last unpaused counter event, so each new event adds only the
     * difference.
     */
    private int previousStepCount = 0;
    private StepBinder stepBinder = new StepBinder();
    private Handler mHandler;
    private UpdateUiCallBack mCallback;
    private StartStepDetectorThread mThread;
    // 默认为false或者true？？？？
    private boolean mIsPause = false;
    private SensorManager sensorManager;

    /**
     * Counter steps taken since previousStepCount while paused; subtracted once at the next
     * unpaused event and then cleared.
     */
    private int inPauseSteps = 0;

    private Timer mTimer = null;
    private TimerTask mTimerTask = null;
    /**
     * Static, so the elapsed seconds are shared by all instances and read through getCount and
     * getTime; only stopTimer resets it.
     */
    private static int count = 0;   // 时间，单位：秒
    private static int delay = 1000; // 1s后启动任务
    private static int period = 1000; // 1s后再次启动任务

    private void addBasePedometerListener() {
        mStepCount = new StepCount();
        mStepCount.setSteps(CURRENT_STEP);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        boolean result = sensorManager.registerListener(mStepCount.getStepDetector(), sensor, SensorManager.SENSOR_DELAY_UI);

        mStepCount.initListener(new StepValuePassListener() {
            @Override
            public void stepChanged(int steps) {

                setCurrentStep(StepService.this, steps);
                refreshNotification(StepService.this);
            }
        });

        if (result == true) {
            Log.v(TAG, "加速度传感器可以使用");

        } else {
            Log.v(TAG, "加速度传感器无法使用");
        }
    }

    public static void refreshNotification(StepService service) {
        service.updateNotification();
    }

    /**
     * 获得相关传感器
     */
    private StepCount mStepCount;

    public static UpdateUiCallBack getCallback(StepService stepService) {
        return stepService.mCallback;
    }

    public static Handler getHandler(StepService stepService) {
        return stepService.mHandler;
    }

    public static boolean isServicePaused(StepService service) {
        return service.mIsPause;
    }

    public static void setCount(int i) {
        count = i;
    }

    public static int getCount() {
        return count;
    }

    public static void setCurrentStep(StepService service, int step) {
        service.CURRENT_STEP = step;
    }

    /**
     * Holds the service weakly so queued messages don't keep a destroyed service alive; each
     * UPDATE_TIME formats count as hours:minutes:seconds for the callback.
     */
    public static class TimerHandler extends Handler {
        private WeakReference<StepService> mWeakReference;

        public TimerHandler(StepService service) {
            mWeakReference = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            StepService service = mWeakReference.get();
            switch (msg.what) {
                case UPDATE_TIME:
                    // Example: count 3725 gives 1 hour, 125 / 60 = 2 minutes and 5 seconds, shown
                    // as "01:02:05"; each part below 10 gets a leading zero.
                    int mHours = (int) (getCount() / 3600);
                    int mMinuts = (int) ((getCount() % 3600) / 60);
                    int mSeconds = (int) (getCount() % 60);
                    String format = (mHours < 10 ? "0" : "") + mHours + (mMinuts < 10 ? ":0" : ":") + mMinuts + (mSeconds < 10 ? ":0" : ":") + mSeconds;
                    // 服务已回收或尚未注册回调时不更新
                    if (service != null && getCallback(service) != null) {
                        getCallback(service).updateTimer(format);
                    }
                    break;
            }

        }
    }

    /**
     * Moves sensor registration off the thread that runs onCreate; if the service is already
     * collected when run starts, nothing is registered.
     */
    public static class StartStepDetectorThread extends Thread {
        private WeakReference<StepService> mWeakReference;

        public StartStepDetectorThread(StepService service) {
            mWeakReference = new WeakReference<>(service);
        }

        @Override
        public void run() {
            StepService service = mWeakReference.get();
            if (service != null) {
                startDetector(service);
            }
        }
    }

    public static void startDetector(StepService service) {
        service.startStepDetector();
    }

    /**
     * Reached only through StartStepDetectorThread; it drops any earlier SensorManager reference
     * before fetching the system one and registering.
     */
    private void startStepDetector() {
        if (null != sensorManager) {
            sensorManager = null;
        }

        sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);

        addCountStepListener();
    }

    /**
     * The counter is preferred over the detector when both exist; the chosen type goes into
     * stepSensorType, which onSensorChanged switches on, and the service itself is the listener,
     * so onDestroy's unregisterListener(this) removes it.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void addCountStepListener() {
        Sensor detectorSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        Sensor countSensor = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        if (countSensor != null) {
            stepSensorType = Sensor.TYPE_STEP_COUNTER;
            Log.v(TAG, "Sensor.TYPE_STEP_COUNTER");
            sensorManager.registerListener(this, countSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else if (detectorSensor != null) {
            stepSensorType = Sensor.TYPE_STEP_DETECTOR;
            Log.v(TAG, "Sensor.TYPE_STEP_DETECTOR");
            sensorManager.registerListener(this, detectorSensor, SensorManager.SENSOR_DELAY_NORMAL);
        } else {
            Log.v(TAG, "Count sensor not available!");
        }
    }

    public int getStepCount() {
        return CURRENT_STEP;
    }

    public boolean isPause() {
        return mIsPause;
    }

    public class StepBinder extends Binder {
        public StepService getService() {
            return StepService.this;
        }
    }

    /**
     * Each bind starts an unpaused session at 0 steps; the counter baseline and the elapsed count
     * are not reset here.
     */
    @Override
    public IBinder onBind(Intent intent) {
        mIsPause = false;
        CURRENT_STEP = 0;
        return stepBinder;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // nothing to do
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mThread = new StartStepDetectorThread(this);
        mThread.start();
        mHandler = new TimerHandler(this);
        startTimer();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service if its process is killed while it
        // is started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
        Logger.d("stepService关闭");
        // Unregisters every sensor this service listens to; the step total resets here but count
        // is reset only by stopTimer.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        CURRENT_STEP = 0;
        mIsPause = false;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        System.out.println("SportTimerActivity.onServiceConnected mIsPause = " + mIsPause);
        // While paused, readings are not added; the else branch only recomputes inPauseSteps from
        // the latest reading, so it holds all steps since the last unpaused event, and 0 before a
        // baseline exists.
        if (!mIsPause) {
            if (stepSensorType == Sensor.TYPE_STEP_COUNTER) {
                int tempStep = (int) event.values[0];
                System.out.println("SportTimerActivity.onServiceConnected  =" + tempStep);
                // The first counter event only records the baseline, because the counter reports a
                // device-wide total rather than this session's steps.
                if (!hasRecord) {
                    hasRecord = true;
                    hasStepCount = tempStep;

                } else {
                    // Example: baseline 5000, an event of 5010 adds 10 and sets previousStepCount
                    // to 10; paused events up to 5015 set inPauseSteps to 5; the next unpaused
                    // 5020 gives thisStepCount 20 and adds 20 - 10 - 5 = 5, so paused steps are
                    // never counted.
                    int thisStepCount = tempStep - hasStepCount;
                    int thisStep = thisStepCount - previousStepCount - inPauseSteps;
                    CURRENT_STEP += thisStep;
                    previousStepCount = thisStepCount;
                    inPauseSteps = 0;
                }

            } else if (stepSensorType == Sensor.TYPE_STEP_DETECTOR) {
                // Detector events report 1.0 for each detected step, so each such event adds one.
                if (event.values[0] == 1.0) {
                    CURRENT_STEP++;
                }
            }
            updateNotification();

        } else {
            //如果暂停了，记录下这段时间的步数.
            inPauseSteps = hasRecord ? (int) event.values[0] - hasStepCount - previousStepCount : 0;
            System.out.println("SportTimerActivity.onServiceConnected inPauseSteps= " + inPauseSteps);
        }

    }

    public int getTime() {
        return count;
    }

    private void updateNotification() {
        // With no callback registered, steps still accumulate but nothing is shown.
        if (mCallback != null) {
            mCallback.updateUi(CURRENT_STEP);
        }
        Log.d(TAG, "updateNotification()");

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Ends the service and clears the timer, the handler and count, so a newly created service
        // starts timing from 0.
        stopSelf();
        stopTimer();
        return super.onUnbind(intent);
    }

    public void registerCallback(UpdateUiCallBack paramICallback) {
        mCallback = paramICallback;
    }

    /**
     * While paused, counter steps are only recorded for later subtraction and the timer task keeps
     * sleeping, so neither steps nor count advance.
     */
    public void setPause(boolean pause) {
        mIsPause = pause;
    }

    /**
     * Must not be called again while mTimerTask is scheduled, since a Timer rejects scheduling the
     * same TimerTask twice with IllegalStateException; stopTimer clears both so a later call
     * creates new ones.
     */
    public void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }
        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // Each run first posts UPDATE_TIME, then sleeps one second and keeps sleeping
                    // while paused, and only then increments count; the tick shown is the value
                    // before this run's increment, and the clock freezes during a pause.
                    if (getHandler(StepService.this) != null) {
                        Message msg = Message.obtain(getHandler(StepService.this), UPDATE_TIME);
                        getHandler(StepService.this).sendMessage(msg);
                    }
                    do {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } while (isServicePaused(StepService.this));
                    setCount(getCount() + 1);
                }
            };
        }

        if (mTimer != null) {
            mTimer.schedule(mTimerTask, delay, period);
        }

    }

    /**
     * Cancels the timer and task and drops queued handler messages so no tick reaches the callback
     * afterwards, then resets the shared count.
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        count = 0;
    }

}

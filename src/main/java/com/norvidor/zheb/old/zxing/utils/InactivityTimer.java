package com.norvidor.zheb.old.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes the scanning screen after five minutes without a scan, so the camera isn't left on.
 */
public class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask;
    private boolean paused;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        this.finishTask = activity::finish;
        onActivity();
    }

    /** Something happened: the countdown starts again. */
    public synchronized void onActivity() {
        handler.removeCallbacks(finishTask);
        if (!paused) {
            handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
        }
    }

    public synchronized void onPause() {
        paused = true;
        handler.removeCallbacks(finishTask);
    }

    public synchronized void onResume() {
        paused = false;
        onActivity();
    }

    public void shutdown() {
        handler.removeCallbacks(finishTask);
    }
}

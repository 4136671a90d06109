package com.norvidor.libmp3lame;

import android.app.Application;
import android.util.Log;

import com.norvidor.libmp3lame.listener.RecordResultListener;
import com.norvidor.libmp3lame.listener.RecordStateListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The app's voice recorder: records MP3 files into the app's cache ("record" folder), one at a
 * time, and tells its listeners the state and the finished file.
 */
public class RecordManager {

    private static final String TAG = "RecordManager";
    private static volatile RecordManager instance;

    private final RecordHelper helper = new RecordHelper();
    private Application context;
    private boolean showLog;
    private LogListener logListener;

    private RecordManager() {
    }

    public static RecordManager getInstance() {
        if (instance == null) {
            synchronized (RecordManager.class) {
                if (instance == null) instance = new RecordManager();
            }
        }
        return instance;
    }

    /** showLog also writes the recorder's log to logcat; logListener gets every log line. */
    public void init(Application application, boolean showLog, LogListener logListener) {
        this.context = application;
        this.showLog = showLog;
        this.logListener = logListener;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        helper.setRecordStateListener(listener);
    }

    public void setRecordResultListener(RecordResultListener listener) {
        helper.setRecordResultListener(listener);
    }

    /** Starts a new recording; throws IllegalStateException before init. */
    public void start() {
        if (context == null) {
            throw new IllegalStateException("RecordManager.init has not been called");
        }
        File dir = new File(context.getCacheDir(), "record");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IllegalStateException("Can't create " + dir);
        }
        String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date()) + ".mp3";
        File file = new File(dir, name);
        log("start " + file.getAbsolutePath());
        helper.start(file);
    }

    public void stop() {
        log("stop");
        helper.stop();
    }

    public RecordHelper.RecordState getState() {
        return helper.getState();
    }

    private void log(String message) {
        if (showLog) Log.d(TAG, message);
        if (logListener != null) logListener.onLog(message);
    }

    /** Receives the recorder's log lines. */
    public interface LogListener {
        void onLog(String message);
    }
}

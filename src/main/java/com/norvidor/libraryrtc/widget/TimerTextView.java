/*
 * Counts seconds on the main looper. startTimer shows the value at once and posts a tick for one
 * second later; each tick adds one, redraws and posts itself again, and stopTimer removes the
 * pending tick. The mRunning guard prevents a second start from posting a second tick chain that
 * would count twice as fast.
 */
package com.norvidor.libraryrtc.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Shows a running call duration: mm:ss, or HH:mm:ss from an hour on. The count starts at setSecond's
 * value and goes up by one each second between startTimer and stopTimer.
 */
public class TimerTextView extends AppCompatTextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSecond;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSecond++;
            show();
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSecond(int second) {
        // Negative values are clamped, so -5 shows "00:00".
        mSecond = Math.max(0, second);
        show();
    }

    public int getSecond() {
        return mSecond;
    }

    public boolean isRunning() {
        return mRunning;
    }

    public void startTimer() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        show();
        // The first increment comes a full second after start.
        mHandler.postDelayed(mTick, 1000);
    }

    public void stopTimer() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    static String format(int second) {
        // Example: 3725 gives h=1, m=2, s=5, shown as "01:02:05"; 125 gives "02:05".
        int h = second / 3600;
        int m = second % 3600 / 60;
        int s = second % 60;
        return h > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.CHINA, "%02d:%02d", m, s);
    }

    private void show() {
        setText(format(mSecond));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the handler from ticking after the view has left the window. mSecond
        // is kept, so a later startTimer resumes from the same count.
        stopTimer();
        super.onDetachedFromWindow();
    }
}

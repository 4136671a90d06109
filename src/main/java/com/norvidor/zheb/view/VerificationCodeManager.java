/*
 * Drives a once-per-second countdown on a TextView by having a Handler repost its own message.
 * startCountdown posts the first tick. Each tick decrements the count and shows it in the label;
 * at zero it restores the idle label and resets. stopSendCodeTime cancels pending ticks and resets
 * the same way. The Activity is held weakly, and a tick that finds it gone or finishing does
 * nothing and posts no further tick.
 */
package com.norvidor.zheb.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class VerificationCodeManager {

    private static final int MESSAGE_TIME_UPDATE = 0;

    private TextView mTextView;
    private WeakReference<Activity> mReference;
    /**
     * The count is decremented before it is shown, so 61 makes the first tick show 60, and the
     * sixtieth tick reaches 0 and resets.
     */
    private int mTimeCount = 61;
    private boolean mTimeUpdate = false;
    /**
     * The no-argument Handler binds to the calling thread's Looper, so the manager must be built
     * on a thread that has one, such as the main thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                Activity activity = mReference.get();
                if (activity != null) {
                    if (activity.isFinishing())
                        return;
                    mTimeCount--;
                    if (mTimeCount == 0) {
                        mTextView.setText("获取验证码");
                        mTimeUpdate = false;
                        mTimeCount = 61;
                    } else {
                        mTextView.setText("已发送(" + mTimeCount + ")");
                        // Each tick schedules the next one second later, which is what keeps the
                        // countdown running.
                        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                    }
                }
            }
        }
    };

    public VerificationCodeManager(Activity activity, TextView textView) {
        mTextView = textView;
        mReference = new WeakReference<Activity>(activity);
    }

    public boolean isTimeUpdate() {
        return mTimeUpdate;
    }

    public void startCountdown() {
        // Clearing queued ticks first stops two chains from running at once. The count is not
        // reset here, so a restart mid-countdown continues from the current value.
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
        mTimeUpdate = true;
    }

    public void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextView != null) {
            mTextView.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }
}

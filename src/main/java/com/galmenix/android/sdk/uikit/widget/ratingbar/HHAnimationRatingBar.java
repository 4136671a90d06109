/*
 * A rating bar that schedules runnables on a handler tied to the constructing thread's looper.
 * Each runnable is tagged with this instance's random token, so all of them share one token on the
 * handler's queue.
 */
package com.galmenix.android.sdk.uikit.widget.ratingbar;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import java.util.UUID;

/**
 * 延时动画
 */
public class HHAnimationRatingBar extends HHBaseRatingBar {

    protected Handler mHandler;

    protected Runnable mRunnable;

    /**
     * Random per instance, so runnables posted by different bars carry different tokens.
     */
    protected String mRunnableToken = UUID.randomUUID().toString();

    public HHAnimationRatingBar(Context context) {
        super(context);
        init();
    }

    public HHAnimationRatingBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HHAnimationRatingBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mHandler = new Handler();
    }

    public void postRunnable(Runnable runnable, long delayMillis) {
        if(mHandler == null){
            mHandler = new Handler();
        }
        // postAtTime takes an absolute uptime, so the delay is added to the current uptime; a
        // delay of 0 runs once the queue reaches it.
        long delayTimeMillis = SystemClock.uptimeMillis() + delayMillis;
        mHandler.postAtTime(runnable, mRunnableToken, delayTimeMillis);
    }
}

package com.galmenix.android.sdk.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the SDK's "waiting" animation (vendor code not in the first commit): between
 * start() and stop() it shows one to three dots, one step every 500 ms.
 */
public class WaitView extends TextView {
    private int mStep = 0;
    private boolean mRunning = false;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mRunning) return;
            mStep = mStep % 3 + 1;
            setText(new String(new char[mStep]).replace('\0', '.'));
            postDelayed(this, 500);
        }
    };

    public WaitView(Context context) {
        this(context, null);
    }

    public WaitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (mRunning) return;
        mRunning = true;
        post(mTick);
    }

    public void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }
}

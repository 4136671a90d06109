package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the SDK's in-call tip (vendor code not in the first commit): shows a message for
 * two seconds, then hides and tells the callback it is done.
 */
public class ChatTipView extends TextView {
    private static final long SHOW_TIME = 2000;

    public interface CompleteCallback {
        void onComplete();
    }

    public ChatTipView(Context context) {
        this(context, null);
    }

    public ChatTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setBackgroundColor(0x99000000);
        setVisibility(GONE);
    }

    public void show(String text, final CompleteCallback callback) {
        setText(text);
        setVisibility(VISIBLE);
        postDelayed(() -> {
            setVisibility(GONE);
            if (null != callback) callback.onComplete();
        }, SHOW_TIME);
    }
}

/*
 * Measures the inherited video view so its box keeps the video's aspect ratio, shrinking one side
 * to fit the space the parent allows.
 */
package com.norvidor.zheb.activity.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * YiBaoVideoView that keeps the video's proportions within the space it is given.
 */
public class YiBaoVideoView2 extends YiBaoVideoView {

    public YiBaoVideoView2(Context context) {
        super(context);
    }

    public YiBaoVideoView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Pairs with View.setFocusableInTouchMode as one property for Kotlin callers.
     */
    public boolean getFocusableInTouchMode() {
        return isFocusableInTouchMode();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no video yet both sizes are 0, so this falls back to the parent's size under
        // AT_MOST or EXACTLY.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            // Ratios are compared by cross-multiplying: a 1920x1080 video in 1000x1000 gives
            // 1920000 > 1080000, so height becomes 1000*1080/1920 = 562.
            if (mVideoWidth * height > width * mVideoHeight) {
                height = width * mVideoHeight / mVideoWidth;
            } else if (mVideoWidth * height < width * mVideoHeight) {
                width = height * mVideoWidth / mVideoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}

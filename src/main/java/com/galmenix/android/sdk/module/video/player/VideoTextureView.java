/*
 * TextureView that sizes itself to keep the video's aspect ratio within its layout constraints.
 * VideoView passes the decoded video size into adaptVideoSize, which stores it and requests a new
 * layout. onMeasure then fits that size into the measure specs, swapping the specs when the view
 * is rotated by 90 or 270 degrees. setRotation requests a remeasure on every real change, since
 * the result depends on the rotation.
 */
package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class VideoTextureView extends TextureView {
    /**
     * Cleared after the first full-screen measurement, so later passes reuse finalWidth and
     * finalHeight.
     */
    private boolean isFirstMeasure = true;
    private int finalWidth;
    private int finalHeight;
    private boolean mIsFullScreen;

    public VideoTextureView(Context context) {
        super(context);
    }

    private int videoWidth, videoHeight;

    public void adaptVideoSize(int videoWidth, int videoHeight) {
        // Returns early when either dimension equals the stored one, so no relayout is requested
        // in that case.
        if (this.videoWidth == videoWidth || this.videoHeight == videoHeight) {
            return;
        }
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        float rotate = getRotation();
        int screenHeight = ((View) getParent()).getMeasuredHeight();
        int screenWidth = ((View) getParent()).getMeasuredWidth();
        // At 90 or 270 degrees the width and height specs are exchanged and the stored videoHeight
        // is rescaled to the parent's ratio, e.g. videoWidth 1280 in a 1080x1920 parent gives
        // 1280*1920/1080 = 2275.
        if (rotate == 90 || rotate == 270) {
            videoHeight = videoWidth * screenHeight / screenWidth;
            int temp = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = temp;
        }
        // These defaults stand only while the video size is unknown (zero); otherwise they are
        // replaced below.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            // Both sizes fixed: the dimension that would overflow shrinks, e.g. a 1920x1080 video
            // in a 1000x1000 box has 1920*1000 > 1000*1080, so height = 1000*1080/1920 = 562 and
            // width stays 1000.
            if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY) {
                // the size is fixed
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == View.MeasureSpec.EXACTLY) {
                // only exact in width, height may be atMost
                int scaledHeight = width * videoHeight / videoWidth;
                // Height follows the ratio unless it would pass an AT_MOST limit, in which case
                // width shrinks to fit that limit instead.
                if (heightMode == View.MeasureSpec.AT_MOST && scaledHeight > height) {
                    width = height * videoWidth / videoHeight;
                } else {
                    height = scaledHeight;
                }
            } else if (heightMode == View.MeasureSpec.EXACTLY) {
                // only exact in height, width may be atMost
                int scaledWidth = height * videoWidth / videoHeight;
                // Mirror of the width-exact case: width follows the ratio unless it passes an
                // AT_MOST width limit, which then shrinks height.
                if (widthMode == View.MeasureSpec.AT_MOST && scaledWidth > width) {
                    height = width * videoHeight / videoWidth;
                } else {
                    width = scaledWidth;
                }
            } else {
                // both are atMost or no exact
                int scaledWidth;
                // Neither size fixed: start from the video's own size, scale to the height limit
                // first, then to the width limit.
                if (heightMode == View.MeasureSpec.AT_MOST && videoHeight > height) {
                    scaledWidth = height * videoWidth / videoHeight;
                } else {
                    scaledWidth = videoWidth;
                    height = videoHeight;
                }
                if (widthMode == View.MeasureSpec.AT_MOST && scaledWidth > width) {
                    height = width * videoHeight / videoWidth;
                } else {
                    width = scaledWidth;
                }
            }
        }
        // Full-screen sizing needs both the parent and video sizes; it is computed once and then
        // held fixed.
        if (screenWidth != 0 && screenHeight != 0 && videoWidth != 0 && videoHeight != 0 && mIsFullScreen) {
            if (rotate != 90.f && rotate != 270.f) {
                int temp = screenWidth;
                screenWidth = screenHeight;
                screenHeight = temp;
            }
            if (isFirstMeasure) {
                if ((float) videoWidth / videoHeight > screenHeight / screenWidth) {
                    finalWidth = (int) ((float) screenWidth * videoWidth / videoHeight);
                    finalHeight = screenWidth;
                } else {
                    finalWidth = (int) ((float) screenHeight * videoHeight / videoWidth);
                    finalHeight = screenWidth;
                }
                isFirstMeasure = false;
            }
            setMeasuredDimension(finalWidth, finalHeight);
        } else {
            setMeasuredDimension(width, height);
        }
    }

    @Override
    public void setRotation(float rotation) {
        // Only a real change rotates and remeasures, avoiding layout passes for repeated values.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

}

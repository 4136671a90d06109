/*
 * Tracks a whiteboard image's address and current size. doRotate swaps width and height, and
 * resume restores the size given to the constructor: for example, 800x600 becomes 600x800 after
 * doRotate and 800x600 again after resume, however many swaps came between.
 */
package com.galmenix.android.sdk.module.rts.entity;

public class RTSImageInfo {
    public String mUrl;
    public float mImageWidth = 0;
    public float mImageHeight = 0;
    private float mCopyHeight;
    private float mCopyWidth;

    public RTSImageInfo(String url, float width, float height) {
        mUrl = url;
        mImageWidth = width;
        mImageHeight = height;
        mCopyHeight = mImageHeight;
        mCopyWidth = mImageWidth;
    }

    public void doRotate() {
        float tH = mImageHeight;
        mImageHeight = mImageWidth;
        mImageWidth = tH;
    }

    public void resume() {
        mImageHeight = mCopyHeight;
        mImageWidth = mCopyWidth;
    }
}

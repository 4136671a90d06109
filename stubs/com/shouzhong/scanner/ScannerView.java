/*
 * Stand-in for com.shouzhong:Scanner (ScannerView), which no reachable registry serves. Own code
 * written from the app's callers: shows the back camera's preview between onResume and onPause,
 * with the app's view-finder view on top. The card and code recognisers of the original are native
 * code that can't be had here, so nothing is ever recognised and the callback is not called.
 */
package com.shouzhong.scanner;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

@SuppressWarnings("deprecation")
public class ScannerView extends FrameLayout implements SurfaceHolder.Callback {

    private static final String TAG = "ScannerView";

    private final SurfaceView mSurface;
    private View mViewFinder;
    private Camera mCamera;
    private boolean mResumed;
    private boolean mSurfaceReady;
    private boolean mShouldAdjustFocusArea;
    private boolean mSaveBmp;
    private boolean mEnableIdCard;
    private boolean mEnableBankCard;
    private Callback mCallback;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mSurface = new SurfaceView(context);
        mSurface.getHolder().addCallback(this);
        addView(mSurface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Puts the app's frame / laser view over the preview. */
    public void setViewFinder(@Nullable View viewFinder) {
        if (mViewFinder != null) removeView(mViewFinder);
        mViewFinder = viewFinder;
        if (viewFinder != null) {
            if (viewFinder.getParent() instanceof ViewGroup) ((ViewGroup) viewFinder.getParent()).removeView(viewFinder);
            addView(viewFinder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * These four setters only store flags that nothing in this stub reads, so focus area, picture
     * saving and card recognition never change, while the library acts on each of them.
     */
    public void setShouldAdjustFocusArea(boolean shouldAdjustFocusArea) {
        mShouldAdjustFocusArea = shouldAdjustFocusArea;
    }

    public void setSaveBmp(boolean saveBmp) {
        mSaveBmp = saveBmp;
    }

    public void setEnableIdCard(boolean enable) {
        mEnableIdCard = enable;
    }

    public void setEnableBankCard(boolean enable) {
        mEnableBankCard = enable;
    }

    public void setCallback(@Nullable Callback callback) {
        mCallback = callback;
    }

    public void onResume() {
        mResumed = true;
        openCamera();
    }

    public void onPause() {
        mResumed = false;
        releaseCamera();
    }

    private void openCamera() {
        if (!mResumed || !mSurfaceReady || mCamera != null) return;
        try {
            // The first back camera is opened and its preview is turned a fixed 90 degrees
            // whatever the display rotation, with no preview size chosen.
            mCamera = Camera.open();
            if (mCamera == null) return;
            Camera.Parameters params = mCamera.getParameters();
            if (params.getSupportedFocusModes() != null
                    && params.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                mCamera.setParameters(params);
            }
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurface.getHolder());
            mCamera.startPreview();
        } catch (Exception e) {
            Log.w(TAG, "camera preview not available", e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (mCamera == null) return;
        try {
            mCamera.stopPreview();
        } catch (RuntimeException ignored) {
        }
        mCamera.release();
        mCamera = null;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    @Override
    protected void onDetachedFromWindow() {
        releaseCamera();
        super.onDetachedFromWindow();
    }
}

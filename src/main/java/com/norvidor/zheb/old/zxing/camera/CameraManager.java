package com.norvidor.zheb.old.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * Opens the back camera for scanning, shows its preview on the surface turned upright (portrait),
 * keeps it focusing and hands single preview frames to the decoder.
 */
@SuppressWarnings("deprecation")
public class CameraManager {

    /** Preview sizes smaller than this many pixels are too coarse to read codes from. */
    private static final int MIN_PREVIEW_PIXELS = 480 * 320;

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    /** Opens the camera and attaches its preview to the holder's surface. */
    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        Camera theCamera = camera;
        if (theCamera == null) {
            theCamera = Camera.open();
            if (theCamera == null) {
                throw new IOException("No camera to open");
            }
            camera = theCamera;
        }
        theCamera.setPreviewDisplay(holder);
        theCamera.setDisplayOrientation(90);
        Camera.Parameters parameters = theCamera.getParameters();
        Camera.Size best = bestPreviewSize(parameters);
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        } else if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        }
        theCamera.setParameters(parameters);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
    }

    /** The largest preview size not wider than the screen's long side, at least MIN_PREVIEW_PIXELS. */
    private Camera.Size bestPreviewSize(Camera.Parameters parameters) {
        int screenLong = Math.max(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        Camera.Size best = null;
        for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
            if (size.width * size.height < MIN_PREVIEW_PIXELS || size.width > screenLong) continue;
            if (best == null || size.width * size.height > best.width * best.height) best = size;
        }
        return best;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Asks for the next preview frame; it arrives at handler as message what, with the frame's
     * bytes and its width and height as arg1 and arg2.
     */
    public synchronized void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            camera.setOneShotPreviewCallback((data, theCamera) -> {
                Point resolution = cameraResolution;
                if (handler != null && resolution != null) {
                    handler.obtainMessage(message, resolution.x, resolution.y, data).sendToTarget();
                }
            });
        }
    }

    /** Width and height of the preview frames, as the sensor gives them (landscape). */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    /** The preview size of the open camera; null when it is closed. */
    public synchronized Camera.Size getPreviewSize() {
        return camera == null ? null : camera.getParameters().getPreviewSize();
    }
}

package com.norvidor.zheb.old.zxing.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.Result;
import com.norvidor.base_ui.R;
import com.norvidor.zheb.old.zxing.camera.CameraManager;
import com.norvidor.zheb.old.zxing.decode.DecodeThread;

/**
 * Runs the scan loop on the main thread: asks the camera for a frame, lets the decode thread read
 * it, and hands a found code to the activity or asks for the next frame.
 */
public class CaptureActivityHandler extends Handler {

    private enum State {PREVIEW, SUCCESS, DONE}

    private final CaptureActivity activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    private State state;

    /** decodeMode: which codes to read (DecodeThread's BARCODE_MODE, QRCODE_MODE, ALL_MODE). */
    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager, int decodeMode) {
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeMode);
        decodeThread.start();
        state = State.SUCCESS;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.capture_restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.capture_decode_succeeded) {
            state = State.SUCCESS;
            activity.handleDecode((Result) message.obj, message.getData());
        } else if (message.what == R.id.capture_decode_failed) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.capture_decode);
        }
    }

    /** Stops the preview and the decode thread, waiting up to half a second for it to end. */
    public void quitSynchronously() {
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.capture_quit);
        quit.sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        removeMessages(R.id.capture_decode_succeeded);
        removeMessages(R.id.capture_decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.capture_decode);
        }
    }
}

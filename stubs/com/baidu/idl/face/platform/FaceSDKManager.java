// Stand-in for the face SDK's entry point (com.baidu.idl.face.platform.FaceSDKManager).
// There is no face engine and no licence service here: initialisation always reports failure, and the
// liveness detector it hands out finds no face in any frame, reporting "no face" until the configured
// detection time has passed and then a timeout, once.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;

import com.baidu.idl.face.platform.listener.IInitCallback;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;
import java.util.List;

public class FaceSDKManager {

    /** Reported by initialize: the face engine and its licence check are not available. */
    public static final int ERROR_ENGINE_UNAVAILABLE = -1;

    private static final FaceSDKManager INSTANCE = new FaceSDKManager();

    private FaceConfig faceConfig = new FaceConfig();
    private Context context;

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    /**
     * Always reports failure through the callback in this stub and never loads an engine; the face
     * SDK checks the licence and calls initSuccess when the check passes.
     */
    public void initialize(Context context, String licenseID, String licenseFileName, IInitCallback callback) {
        this.context = context == null ? null : context.getApplicationContext();
        if (callback != null) {
            callback.initFailure(ERROR_ENGINE_UNAVAILABLE, "face engine not available");
        }
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public ILivenessStrategy getLivenessStrategyModule(ILivenessViewCallback viewCallback) {
        return new NoFaceStrategy(viewCallback);
    }

    private String tipFor(FaceStatusNewEnum status) {
        int id = FaceEnvironment.getTipsId(status);
        if (context == null || id == 0) {
            return null;
        }
        return context.getString(id);
    }

    private final class NoFaceStrategy implements ILivenessStrategy {
        private final ILivenessViewCallback viewCallback;
        private ILivenessStrategyCallback callback;
        private long startTime;
        private boolean timedOut;

        NoFaceStrategy(ILivenessViewCallback viewCallback) {
            this.viewCallback = viewCallback;
        }

        @Override
        public void setPreviewDegree(int degree) {
        }

        @Override
        public void setLivenessStrategySoundEnable(boolean enable) {
        }

        @Override
        public void setLivenessStrategyConfig(List<LivenessTypeEnum> livenessList, Rect previewRect, Rect detectRect,
                                              ILivenessStrategyCallback callback) {
            this.callback = callback;
        }

        @Override
        public void livenessStrategy(byte[] imageData) {
            if (callback == null || timedOut) {
                return;
            }
            long now = SystemClock.elapsedRealtime();
            if (startTime == 0) {
                startTime = now;
            }
            FaceStatusNewEnum status = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
            // The threshold is compared in milliseconds, so with timeDetectModule left at its zero
            // default the very first frame already reports the timeout.
            if (now - startTime >= faceConfig.timeDetectModule) {
                status = FaceStatusNewEnum.DetectRemindCodeTimeout;
                timedOut = true;
            }
            callback.onLivenessCompletion(status, tipFor(status), new HashMap<String, ImageInfo>(),
                    new HashMap<String, ImageInfo>(), 0);
        }

        @Override
        public void reset() {
            startTime = 0;
            timedOut = false;
        }
    }
}

package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ExperimentalZeroShutterLag;
import androidx.camera.core.FocusMeteringAction;

/**
 * Default {@link CameraInfo} support queries.
 */
public final class FocusMeteringSupport {
    /**
     * Default check whether a {@link FocusMeteringAction} is supported.
     *
     * @param cameraInfo        the {@link CameraInfo} for checking camera support.
     * @param focusMeteringAction the {@link FocusMeteringAction} to check.
     * @return always false.
     */
    public static boolean isFocusMeteringSupported(CameraInfo cameraInfo, @NonNull FocusMeteringAction focusMeteringAction) {
        // Default answer, so callers treat every focus and metering action as unsupported.
        return false;
    }

    /**
     * Default check whether the metering sensor resources are restricted; always false.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean isMeteringRestricted(CameraInfo cameraInfo) {
        // Reports no restriction for every camera.
        return false;
    }

    /**
     * Default check whether Zero-Shutter-Lag is supported.
     *
     * @param cameraInfo the {@link CameraInfo} for checking camera support.
     * @return always false.
     */
    @ExperimentalZeroShutterLag
    public static boolean isZeroShutterLagSupported(CameraInfo cameraInfo) {
        // Reports zero-shutter-lag as unavailable regardless of camera.
        return false;
    }
}

package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.Camera;
import androidx.camera.core.UseCase;

/**
 * Camera support defaults.
 */
public final class CameraSupport {
    /**
     * Default check whether a {@link Camera} supports the given {@link UseCase}s.
     *
     * @param camera   the {@link Camera} to check support for.
     * @param useCases the {@link UseCase}s to check support for.
     * @return always true.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static boolean isCameraSupported(Camera camera, @NonNull UseCase... useCases) {
        // Ignores both arguments, so callers never see a camera rejected.
        return true;
    }
}

package app.camera;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.Identifier;

/**
 * CameraFilter utilities.
 */
public final class CameraFilterUtils {
    /**
     * Retrieves the default CameraFilter id.
     *
     * @param cameraFilter A {@link CameraFilter}  to retrieve default Identifier.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public static Identifier getDefaultId(CameraFilter cameraFilter) {
        // The filter argument is ignored; every filter gets the same identifier.
        return CameraFilter.DEFAULT_ID;
    }
}

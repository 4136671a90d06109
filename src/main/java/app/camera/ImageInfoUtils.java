package app.camera;

import android.graphics.Matrix;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageInfo;

/**
 * Utility for {@link ImageInfo}.
 */
public final class ImageInfoUtils {
    /**
     * Default sensor to output image matrix: a new identity matrix.
     */
    @NonNull
    public static Matrix getImageMatrix(ImageInfo imageInfo) {
        // Returns a fresh matrix on each call, so callers may modify it freely.
        return new Matrix();
    }
}

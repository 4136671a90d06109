/*
 * Static fallbacks for the optional ImageAnalysis.Analyzer methods: no preferred target
 * resolution, original-image coordinates, and ignoring transform updates. The analyzer argument is
 * never read, so every analyzer gets the same answers.
 */
package app.camera;

import android.graphics.Matrix;
import android.util.Size;

import androidx.annotation.Nullable;
import androidx.camera.core.ImageAnalysis;

/**
 * Default method implementations for {@link ImageAnalysis.Analyzer}.
 */
public final class AnalyzerDefaults {

    @Nullable
    public static Size getDefaultTargetResolution(ImageAnalysis.Analyzer analyzer) {
        return null;
    }

    public static int getTargetCoordinateSystem(ImageAnalysis.Analyzer analyzer) {
        return ImageAnalysis.COORDINATE_SYSTEM_ORIGINAL;
    }

    public static void updateTransform(ImageAnalysis.Analyzer analyzer, @Nullable Matrix matrix) {}
}

/*
 * Wraps another ImageAnalysis.Analyzer. Only analyze is forwarded, so each frame reaches the
 * wrapped analyzer. Resolution, coordinate-system and transform calls are answered by
 * AnalyzerDefaults instead, so any overrides of those on the wrapped analyzer are never consulted.
 */
package app.camera;

import android.graphics.Matrix;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class AnalyzerWrapper implements ImageAnalysis.Analyzer {

    /**
     * Receives every frame; the constructor does not check it for null.
     */
    public final ImageAnalysis.Analyzer analyzer;

    public AnalyzerWrapper(ImageAnalysis.Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    @Override
    public final void analyze(ImageProxy imageProxy) {
        analyzer.analyze(imageProxy);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return AnalyzerDefaults.getDefaultTargetResolution(this);
    }

    @Override
    public int getTargetCoordinateSystem() {
        return AnalyzerDefaults.getTargetCoordinateSystem(this);
    }

    @Override
    public void updateTransform(Matrix matrix) {
        AnalyzerDefaults.updateTransform(this, matrix);
    }
}

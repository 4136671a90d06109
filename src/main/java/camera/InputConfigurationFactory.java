/*
 * Builds a camera2 input configuration straight from the given width, height and image format.
 */
package camera;

import android.hardware.camera2.params.InputConfiguration;

public final class InputConfigurationFactory {
    public static InputConfiguration create(int width, int height, int format) {
        return new InputConfiguration(width, height, format);
    }
}

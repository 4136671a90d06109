/*
 * Creates a camera2 output configuration from a surface size and a class, passed straight to the
 * platform constructor.
 */
package output;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public final class OutputConfigurationFactory {
    public static OutputConfiguration create(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }
}

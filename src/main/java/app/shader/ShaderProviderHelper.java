/*
 * Supplies no custom shader source, because it returns null for every id and shader pair given.
 */
package app.shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.processing.ShaderProvider;

public final class ShaderProviderHelper {

    @Nullable
    public static String getShaderSource(ShaderProvider provider, @NonNull String id, @NonNull String shader) {
        return null;
    }
}

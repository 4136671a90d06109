/*
 * Reads two CameraX TargetConfig options, the target class and the target name, and offers two
 * accessors for each. The direct accessor looks the option up by itself. The "OrDefault" accessor
 * hands back the caller's fallback when the option is not set.
 */
package app.camera.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.TargetConfig;

public final class TargetConfigHelper {

    @NonNull
    public static Class getTargetClass(TargetConfig config) {
        return config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS);
    }

    @Nullable
    public static Class getTargetClassOrDefault(TargetConfig config, @Nullable Class clazz) {
        // If no target class is stored, this returns clazz, which may be null.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_CLASS, clazz);
    }

    @NonNull
    public static String getTargetName(TargetConfig config) {
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME);
    }

    @Nullable
    public static String getTargetNameOrDefault(TargetConfig config, @Nullable String name) {
        // If no target name is stored, this returns name unchanged, null included.
        return config.retrieveOption(TargetConfig.OPTION_TARGET_NAME, name);
    }
}

/*
 * Reads the use-case event callback option from a CameraX UseCaseEventConfig. It can look the
 * option up directly, or return the caller's fallback callback, which may be null, when the config
 * holds no callback.
 */
package app.camera.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.UseCaseEventConfig;

public final class UseCaseEventConfigHelper {

    @NonNull
    public static UseCaseEventConfig.EventCallback getEventCallback(UseCaseEventConfig config) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK);
    }

    @Nullable
    public static UseCaseEventConfig.EventCallback getEventCallbackOrDefault(UseCaseEventConfig config, @Nullable UseCaseEventConfig.EventCallback callback) {
        return config.retrieveOption(UseCaseEventConfig.OPTION_USE_CASE_EVENT_CALLBACK, callback);
    }
}

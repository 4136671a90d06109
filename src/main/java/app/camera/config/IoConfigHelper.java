/*
 * Reads the IO executor option from a CameraX IoConfig in two ways. One call looks the option up
 * directly. The other returns the caller's executor, which may be null, when the option is unset.
 */
package app.camera.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

public final class IoConfigHelper {

    @NonNull
    public static Executor getIoExecutor(IoConfig config) {
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR);
    }

    @Nullable
    public static Executor getIoExecutorOrDefault(IoConfig config, @Nullable Executor executor) {
        // A null executor passed in comes back as null when the option is absent.
        return config.retrieveOption(IoConfig.OPTION_IO_EXECUTOR, executor);
    }
}

/*
 * Stand-in for androidx.camera.core.internal.UseCaseEventConfig and UseCase.EventCallback, both
 * gone from the only CameraX served here (1.5.3). A nested type can't be added to the served
 * UseCase class, so the callback lives here as UseCaseEventConfig.EventCallback: a config that may
 * carry a callback told when its use case is attached to and detached from a camera.
 */
package androidx.camera.core.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public interface UseCaseEventConfig extends ReadableConfig {

    Config.Option<EventCallback> OPTION_USE_CASE_EVENT_CALLBACK =
            Config.Option.create("camerax.core.useCaseEventCallback", EventCallback.class);

    @Nullable
    default EventCallback getUseCaseEventCallback(@Nullable EventCallback valueIfMissing) {
        return retrieveOption(OPTION_USE_CASE_EVENT_CALLBACK, valueIfMissing);
    }

    @NonNull
    default EventCallback getUseCaseEventCallback() {
        return retrieveOption(OPTION_USE_CASE_EVENT_CALLBACK);
    }

    /** Told when the use case is attached to a camera and when it is detached again. */
    interface EventCallback {
        void onAttach(@NonNull CameraInfo cameraInfo);

        void onDetach();
    }
}

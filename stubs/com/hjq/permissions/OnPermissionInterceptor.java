/*
 * Stand-in for com.github.getActivity:XXPermissions (OnPermissionInterceptor): the steps of a
 * request that an app may take over. The defaults launch the system request and pass its outcome
 * straight to the app's callback.
 */
package com.hjq.permissions;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public interface OnPermissionInterceptor {

    /** Starts asking for permissions of which at least one is not granted yet. */
    default void launchPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         @Nullable OnPermissionCallback callback) {
        PermissionFragment.launch(activity, new ArrayList<>(allPermissions), this, callback);
    }

    default void grantedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                          @NonNull List<String> grantedPermissions, boolean allGranted,
                                          @Nullable OnPermissionCallback callback) {
        if (callback == null) return;
        callback.onGranted(grantedPermissions, allGranted);
    }

    default void deniedPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         @NonNull List<String> deniedPermissions, boolean doNotAskAgain,
                                         @Nullable OnPermissionCallback callback) {
        if (callback == null) return;
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }

    /** After the outcome was handed on (skipRequest: nothing had to be asked). */
    default void finishPermissionRequest(@NonNull Activity activity, @NonNull List<String> allPermissions,
                                         boolean skipRequest, @Nullable OnPermissionCallback callback) {
    }
}

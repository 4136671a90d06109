/*
 * Stand-in for com.github.getActivity:XXPermissions (XXPermissions), which no reachable registry
 * serves. Own code written from the app's callers: checks permissions against Android's permission
 * API, asks for the missing ones through the interceptor (by default the system dialog and the
 * settings pages) and reports granted and denied lists to the app's callback.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class XXPermissions {

    private static OnPermissionInterceptor sInterceptor;

    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();
    private OnPermissionInterceptor mInterceptor;

    private XXPermissions(@NonNull Context context) {
        mContext = context;
    }

    @NonNull
    public static XXPermissions with(@NonNull Context context) {
        return new XXPermissions(context);
    }

    @NonNull
    public static XXPermissions with(@NonNull Fragment fragment) {
        return new XXPermissions(fragment.requireActivity());
    }

    /** The interceptor used by requests that set none. */
    public static void setInterceptor(@Nullable OnPermissionInterceptor interceptor) {
        sInterceptor = interceptor;
    }

    @NonNull
    public static OnPermissionInterceptor getInterceptor() {
        if (sInterceptor == null) sInterceptor = new OnPermissionInterceptor() {
        };
        return sInterceptor;
    }

    public XXPermissions permission(@Nullable String... permissions) {
        if (permissions != null) add(Arrays.asList(permissions));
        return this;
    }

    public XXPermissions permission(@Nullable String[]... permissions) {
        if (permissions != null) {
            for (String[] group : permissions) {
                if (group != null) add(Arrays.asList(group));
            }
        }
        return this;
    }

    public XXPermissions permission(@Nullable List<String> permissions) {
        if (permissions != null) add(permissions);
        return this;
    }

    private void add(List<String> permissions) {
        for (String p : permissions) {
            if (p != null && !mPermissions.contains(p)) mPermissions.add(p);
        }
    }

    public XXPermissions interceptor(@Nullable OnPermissionInterceptor interceptor) {
        mInterceptor = interceptor;
        return this;
    }

    /** Asks for the permissions; when all are granted already the callback hears so at once. */
    public void request(@Nullable OnPermissionCallback callback) {
        if (mPermissions.isEmpty()) {
            throw new IllegalArgumentException("No permission to request");
        }
        Activity activity = findActivity(mContext);
        if (activity == null) {
            throw new IllegalArgumentException("Permissions can only be requested from an activity");
        }
        if (activity.isFinishing() || activity.isDestroyed()) return;
        OnPermissionInterceptor interceptor = mInterceptor != null ? mInterceptor : getInterceptor();
        List<String> all = new ArrayList<>(mPermissions);
        if (isGranted(activity, all)) {
            interceptor.grantedPermissionRequest(activity, all, all, true, callback);
            interceptor.finishPermissionRequest(activity, all, true, callback);
            return;
        }
        interceptor.launchPermissionRequest(activity, all, callback);
    }

    // ---------------------------------------------------------------- checks

    public static boolean isGranted(@NonNull Context context, @NonNull String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(@NonNull Context context, @NonNull String[]... permissions) {
        for (String[] group : permissions) {
            if (!isGranted(context, Arrays.asList(group))) return false;
        }
        return true;
    }

    public static boolean isGranted(@NonNull Context context, @NonNull List<String> permissions) {
        return PermissionChecks.denied(context, permissions).isEmpty();
    }

    @NonNull
    public static List<String> getDenied(@NonNull Context context, @NonNull String... permissions) {
        return getDenied(context, Arrays.asList(permissions));
    }

    @NonNull
    public static List<String> getDenied(@NonNull Context context, @NonNull List<String> permissions) {
        return PermissionChecks.denied(context, permissions);
    }

    /** Granted in a settings page rather than in the system's dialog. */
    public static boolean isSpecial(@NonNull String permission) {
        return PermissionChecks.isSpecial(permission);
    }

    /** True when a denied permission will no longer be offered by the system dialog. */
    public static boolean isPermanentDenied(@NonNull Activity activity, @NonNull List<String> permissions) {
        for (String p : permissions) {
            if (PermissionChecks.isDoNotAskAgain(activity, p)) return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- settings page

    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<String> permissions,
                                               @Nullable OnPermissionPageCallback callback) {
        PermissionPageFragment.launch(activity, permissions, callback);
    }

    public static void startPermissionActivity(@NonNull Activity activity, @NonNull List<String> permissions) {
        startPermissionActivity(activity, permissions, null);
    }

    public static void startPermissionActivity(@NonNull Activity activity) {
        startPermissionActivity(activity, Collections.emptyList(), null);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

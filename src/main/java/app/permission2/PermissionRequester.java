/*
 * Static steps of a permission flow on the hjq permissions library. requestPermissions starts the
 * flow by launching PermissionFragment with the activity, the permission list, the interceptor and
 * the callback. notifyGranted and notifyDenied pass only the granted or denied subset and its flag
 * on to the callback. showRationale has an empty body.
 */
package app.permission2;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;

import java.util.List;

public final class PermissionRequester {


    public static void requestPermissions(OnPermissionInterceptor interceptor, @NonNull Activity activity, @NonNull List<String> permissions, @Nullable final OnPermissionCallback callback) {
        // The arguments reach PermissionFragment.launch in a different order from this method's
        // parameters.
        PermissionFragment.launch(activity, permissions, interceptor, callback);
    }

    public static void notifyGranted(OnPermissionInterceptor interceptor, @NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> grantedPermissions, boolean allGranted, @Nullable final OnPermissionCallback callback) {
        // The callback is nullable, so a null one turns the grant into a silent no-op instead of a
        // NullPointerException.
        if (null == callback) {
            return;
        }
        callback.onGranted(grantedPermissions, allGranted);
    }

    public static  void notifyDenied(OnPermissionInterceptor interceptor, @NonNull Activity activity, @NonNull List<String> allPermissions, @NonNull List<String> deniedPermissions, boolean doNotAskAgain, @Nullable final OnPermissionCallback callback) {
        // With a null callback the denial result is dropped.
        if (null == callback) {
            return;
        }
        callback.onDenied(deniedPermissions, doNotAskAgain);
    }

    public static void showRationale(OnPermissionInterceptor interceptor, @NonNull Activity activity, @NonNull List<String> permissions, boolean doNotAskAgain, @Nullable OnPermissionCallback callback) {
    }
}

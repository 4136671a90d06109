package app.permission2;

import androidx.annotation.NonNull;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

public final class PermissionDenyDispatcher {
    /**
     * The body is empty, so the denied list and the doNotAskAgain flag reach no other code from here.
     */
    public static void handleDenied(OnPermissionCallback callback, @NonNull List<String> deniedPermissions, boolean doNotAskAgain) {}

}

/*
 * Holds no state. A grant passes the permission list and the all-granted flag to
 * MainActivity.consumeInitStateList. A denial goes to PermissionDenyDispatcher.handleDenied, whose
 * body does nothing.
 */
package app.fitness;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.MainActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class MainPermissionCallback implements OnPermissionCallback {
    @Override
    public final void onGranted(List<String> permissions, boolean allGranted) {
        MainActivity.consumeInitStateList(permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
    }
}

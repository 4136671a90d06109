/*
 * Routes a permission request result back to the login screen. A grant passes the permission list
 * and the all-granted flag, with the held activity, to a static LoginActivity method. A denial
 * passes this callback, the list and the never-ask flag to the shared deny dispatcher.
 */
package login;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class LoginPermissionCallback implements OnPermissionCallback {
    public final LoginActivity activity;

    public LoginPermissionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        LoginActivity.startCaptureIfGranted(activity, permissions, all);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }
}

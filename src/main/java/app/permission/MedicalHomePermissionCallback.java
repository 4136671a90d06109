/*
 * Routes a permission request's outcome for a MedicalHomeFragment. A grant goes to that fragment
 * class's static camera-permission handler with the granted list and all-granted flag. A denial
 * goes to PermissionDenyDispatcher along with this callback.
 */
package app.permission;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.home.fragment.MedicalHomeFragment;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class MedicalHomePermissionCallback implements OnPermissionCallback {
    public final MedicalHomeFragment fragment;

    public MedicalHomePermissionCallback(MedicalHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onDenied(List permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }

    @Override public final void onGranted(List permissions, boolean all) {
        MedicalHomeFragment.onCameraPermissionResult(fragment, permissions, all);
    }
}

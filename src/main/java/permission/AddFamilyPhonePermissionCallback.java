/*
 * Routes a permission result for the add-family phone input screen. A grant forwards the held
 * activity, the permission list and the all-granted flag to
 * AddFamilyInputPhoneActivity.onContactPermissionResult. A denial passes this callback, the list
 * and the never-ask flag to the shared deny dispatcher.
 */
package permission;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.family.AddFamilyInputPhoneActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class AddFamilyPhonePermissionCallback implements OnPermissionCallback {
    public final AddFamilyInputPhoneActivity activity;

    public AddFamilyPhonePermissionCallback(AddFamilyInputPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        AddFamilyInputPhoneActivity.onContactPermissionResult(activity, permissions, all);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }
}

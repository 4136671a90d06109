/*
 * Routes a permission result for the default cover update screen. A grant forwards the held
 * activity, the permission list and the all-granted flag to
 * UpdateDefaultCoverActivity.openImagePicker. A denial passes this callback, the list and the
 * never-ask flag to the shared deny dispatcher.
 */
package permission;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.family.UpdateDefaultCoverActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class UpdateDefaultCoverPermissionCallback implements OnPermissionCallback {
    public final UpdateDefaultCoverActivity activity;

    public UpdateDefaultCoverPermissionCallback(UpdateDefaultCoverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean all) {
        UpdateDefaultCoverActivity.openImagePicker(activity, permissions, all);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        PermissionDenyDispatcher.handleDenied(this, permissions, never);
    }
}

/*
 * Keeps a BaseUploadActivity for one camera permission request. On a grant, the activity, the
 * permission list and the all-granted flag go to the static handleCameraPermission. On a denial,
 * the call goes to PermissionDenyDispatcher.handleDenied, whose body is empty.
 */
package app.upload;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.personal.BaseUploadActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

public final class UploadCameraPermissionCallback implements OnPermissionCallback {
    public final BaseUploadActivity activity;

    public UploadCameraPermissionCallback(BaseUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> permissions, boolean allGranted) {
        // The handler is static, so the stored activity is passed in as its first argument.
        BaseUploadActivity.handleCameraPermission(activity, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
    }
}

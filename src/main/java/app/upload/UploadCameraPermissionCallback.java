package app.upload;

import com.hjq.permissions.OnPermissionCallback;
import com.norvidor.zheb.activity.personal.BaseUploadActivity;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Sends the granted result to the activity's camera permission handler.
 */
public final class UploadCameraPermissionCallback implements OnPermissionCallback {
    public final BaseUploadActivity activity;

    public UploadCameraPermissionCallback(BaseUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted(List<String> list, boolean z) {
        BaseUploadActivity.handleCameraPermission(activity, list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        PermissionDenyDispatcher.handleDenied(this, list, z);
    }
}

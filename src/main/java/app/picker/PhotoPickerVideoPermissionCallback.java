package app.picker;

import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Routes the video permission result to the dialog's video handler.
 */
public final class PhotoPickerVideoPermissionCallback implements OnPermissionCallback {
    public final PhotoPickerDialog dialog;

    public PhotoPickerVideoPermissionCallback(PhotoPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGranted(List<String> list, boolean z) {
        PhotoPickerDialog.OnSingleClickLister.onVideoPermissionGranted(dialog, list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        PermissionDenyDispatcher.handleDenied(this, list, z);
    }
}

package app.picker;

import com.belvodor.common.pictureSeletor.PhotoPickerDialog;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.permission2.PermissionDenyDispatcher;

/**
 * Routes the camera permission result back to the dialog held in the field.
 */
public final class PhotoPickerCameraPermissionCallback implements OnPermissionCallback {
    public final PhotoPickerDialog dialog;

    public PhotoPickerCameraPermissionCallback(PhotoPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onGranted(List<String> list, boolean z) {
        PhotoPickerDialog.OnSingleClickLister.onCameraPermissionGranted(dialog, list, z);
    }

    @Override
    public void onDenied(List list, boolean z) {
        PermissionDenyDispatcher.handleDenied(this, list, z);
    }
}

/*
 * Keeps a PhotoPickerDialog for one camera permission request. On a grant, the dialog, the
 * permission list and the all-granted flag go to the static onCameraPermissionGranted on
 * PhotoPickerDialog.OnSingleClickLister. On a denial, the call goes to
 * PermissionDenyDispatcher.handleDenied, whose body is empty.
 */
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
    public final void onGranted(List<String> permissions, boolean allGranted) {
        // The dialog is passed explicitly because the handler is static and needs the target
        // instance.
        PhotoPickerDialog.OnSingleClickLister.onCameraPermissionGranted(dialog, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
    }
}

/*
 * Keeps a PhotoPickerDialog for one video permission request. On a grant, the dialog, the
 * permission list and the all-granted flag go to the static onVideoPermissionGranted on
 * PhotoPickerDialog.OnSingleClickLister. On a denial, the call goes to
 * PermissionDenyDispatcher.handleDenied, whose body is empty.
 */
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
    public final void onGranted(List<String> permissions, boolean allGranted) {
        // The dialog is passed explicitly because the handler is static and needs the target
        // instance.
        PhotoPickerDialog.OnSingleClickLister.onVideoPermissionGranted(dialog, permissions, allGranted);
    }

    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        PermissionDenyDispatcher.handleDenied(this, permissions, doNotAskAgain);
    }
}

/*
 * Routes the picker dialog's custom-camera and OCR options to their own activities. Both are
 * started for a result with the request code the dialog passes, so the outcome comes back to
 * PhotoClaimActivity.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.common.pictureSeletor.PhotoPickerDialog
import com.norvidor.zheb.newarch.mvvm.ui.bordercamera.BorderCameraActivity
import com.norvidor.zheb.newarch.mvvm.ui.idocr.IdCardOcrActivity

internal class PhotoPickerOptionClick(
    private val activity: PhotoClaimActivity,
    private val dialog: PhotoPickerDialog
) : PhotoPickerDialog.OnOptionClick() {
    override fun onCustomCameraClick(requestCode: Int) {
        // The border camera receives the dialog's photo type unchanged.
        val intent = BorderCameraActivity.getIntent(activity, dialog.photoType)
        activity.startActivityForResult(intent, requestCode)
    }

    override fun onOcrClick(requestCode: Int) {
        // Photo type 2 maps to OCR side 1, anything else to side 2
        val imgType =
            if (dialog.photoType == 2) 1 else 2
        // For example, photoType 3 gives imgType 2.
        val intent = IdCardOcrActivity.getLauncherIntent(activity, imgType)
        activity.startActivityForResult(intent, requestCode)
    }
}

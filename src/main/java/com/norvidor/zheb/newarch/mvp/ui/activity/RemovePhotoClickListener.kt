package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

/**
 * Confirms a photo removal: on yes, the dialog is closed first, and then the photo at the position
 * fixed at construction is removed from the activity's photo adapter.
 */
internal class RemovePhotoClickListener(
    private val activity: PhotoClaimActivity,
    private val position: Int
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mPhotoAdapter.removePhoto(position)
    }
}

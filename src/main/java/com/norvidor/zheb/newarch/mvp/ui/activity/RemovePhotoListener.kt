/*
 * Confirm handler that dismisses the dialog first, then removes the adapter photo at the index
 * captured when the listener was built.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

class RemovePhotoListener(
    private val activity: ProblemPhotoUploadActivity,
    private val position: Int
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mNewAdapter.removePhoto(position)
    }
}

/*
 * Confirm handler that starts the return-address editor with true as its flag and request code 1,
 * then dismisses the dialog.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

class PickUpAddressSetupListener(private val activity: ProblemPhotoUploadActivity) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        activity.startActivityForResult(
            ClaimReturnAddressActivity.getEditLauncher(activity, true), 1
        )
        layer.dismiss()
    }
}

/*
 * Confirm handler that starts the return-address editor with false as its flag and request code 1,
 * then closes the dialog.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

class ClaimReturnAddressEditListener(private val activity: ProblemPhotoUploadActivity) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        activity.startActivityForResult(
            ClaimReturnAddressActivity.getEditLauncher(activity, false), 1
        )
        layer.dismiss()
    }
}

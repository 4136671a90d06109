/*
 * Confirm handler that clears the refund type for the item: it writes an empty string to the
 * adapter row whose title matches the item's type name, then dismisses the dialog.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

class ClearRefundTypeConfirmListener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "")
        layer.dismiss()
    }
}

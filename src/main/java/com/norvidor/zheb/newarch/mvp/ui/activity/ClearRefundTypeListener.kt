/*
 * When confirmed, writes an empty refund type to the row whose title equals the item's type name,
 * then dismisses the dialog layer.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

class ClearRefundTypeListener(
    private val activity: ProblemPhotoUploadActivity,
    private val item: ProblemMedicalItem
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "")
        layer.dismiss()
    }
}

/*
 * Option handler for a refund-type picker: it dismisses the picker, then maps the chosen text to
 * code 001 or 002 on the item's row.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.norvidor.zheb.newarch.data.ProblemMedicalItem
import per.goweii.layer.core.Layer

class RefundTypeOptionAction(private val activity: ProblemPhotoUploadActivity, private val item: ProblemMedicalItem) : (String, Layer) -> Unit {
    override fun invoke(option: String, dialog: Layer) {
        dialog.dismiss()
        if (option == "退件") {
            activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "001")
        } else if (option == "归档") {
            activity.mNewAdapter.setRefundTypeByTitle(item.typeName, "002")
        }
    }
}

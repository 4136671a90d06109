/*
 * Listener for a confirmation dialog. No keeps the base behavior, while Yes dismisses the dialog
 * and removes the photo at the given position from the relationship adapter, skipping the removal
 * if that adapter is null.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

class CardActivateRemovePhotoListener(private val activity: CardActivateActivity, private val position: Int) : NormalDialog.OnLayerClickListener {

    override fun onClickNo(layer: Layer) {
        super.onClickNo(layer)
    }

    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mRelationShipAdapter?.removePhoto(position)
    }

}

package com.norvidor.zheb.newarch.mvp.presenter

import com.belvodor.lib.ui.dialog.AlertDialog
import per.goweii.layer.core.Layer

/**
 * 点击 Yes/是 关闭弹窗
 *
 */
class PhotoClaimLayerDismissListener : AlertDialog.OnLayerClickListener {

    // 点击 Yes/是 关闭弹窗
    override fun onClickYes(layer: Layer) {
        // The Yes button only closes the layer and triggers no other action.
        layer.dismiss()
    }
}

/*
 * Answers the stash confirmation dialog. No only closes it, while yes closes it and hands the
 * presenter the current data of the basic-info, claim-image and photo adapters to save.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

internal class StashPhotoClaimClickListener(
    private val activity: PhotoClaimActivity
) : NormalDialog.OnLayerClickListener {
    override fun onClickNo(layer: Layer) {
        layer.dismiss()
    }

    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        activity.mPresenter.stashPhotoClaimInfo(
            activity.mBasicInfoAdapter.data,
            activity.mClaimImageAdapter.data,
            activity.mPhotoAdapter.data
        )
    }
}

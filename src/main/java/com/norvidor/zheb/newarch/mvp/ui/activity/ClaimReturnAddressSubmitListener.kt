/*
 * Confirm handler that closes the dialog, then submits the claim through the activity's presenter.
 * A case return goes straight to submitCase. Otherwise the claim is sent with the adapter's
 * current photo list and the refund data. Both paths pass 1 as their flag argument.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.zheb.newarch.data.entity.ProblemClaimDetail
import per.goweii.layer.core.Layer

class ClaimReturnAddressSubmitListener(
    private val isCaseReturn: Boolean,
    private val activity: ProblemPhotoUploadActivity,
    private val detail: ProblemClaimDetail,
    private val refundMap: MutableMap<String, String>?,
    private val isFund: Int?
) : NormalDialog.OnLayerClickListener {
    override fun onClickYes(layer: Layer) {
        layer.dismiss()
        if (isCaseReturn) {
            activity.mPresenter.submitCase(detail, 1, 0)
        } else {
            // Outside a case return, a null refund map or a null fund value means nothing is
            // submitted and the dialog just closes.
            if (refundMap != null && isFund != null) {
                activity.mPresenter.addImagesAndSubmit(
                    detail,
                    activity.mNewAdapter.getPhotoEntityList(),
                    refundMap, isFund, 1
                )
            }
        }
    }
}

/*
 * Handles the chosen submit method. One option submits the case at once with 0 and 0. The other
 * submits it as a case return, but only when a complete return address is on the activity;
 * otherwise a dialog asks the user to set one up.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.NormalDialog
import per.goweii.layer.core.Layer

class SubmitOptionAction(private val activity: ProblemPhotoUploadActivity) : (String, Layer) -> Unit {
    override fun invoke(option2: String, dialog2: Layer) {
        dialog2.dismiss()
        if (option2 == "退分行人事") {
            // mProblemClaimDetail must be set before this runs, since !! throws on null.
            activity.mPresenter.submitCase(activity.mProblemClaimDetail!!, 0, 0)
        } else if (option2 == "顺丰到付") {
            // Both checks are needed: a null entity or one reporting missing info both lead to the
            // setup prompt.
            if (activity.mClaimReturnAddressEntity != null && activity.mClaimReturnAddressEntity?.hasMissingInfo() == false) {
                activity.checkClaimReturnAddressAndSubmit(
                    activity.mProblemClaimDetail!!, isCaseReturn = true
                )
            } else {
                // Confirming this prompt opens the address editor through
                // PickUpAddressSetupListener.
                val dialog = NormalDialog(activity)
                with(dialog) {
                    setTitle("您尚未设置退件联系地址，是否前往设置？")
                    setCancelTitle("取消")
                    setConfirmTitle("去设置")
                    // The qualified this is needed because, inside with, a bare this refers to the
                    // dialog.
                    setOnLayerClickListener(PickUpAddressSetupListener(this@SubmitOptionAction.activity))
                    show()
                }
            }
        }
    }
}

/*
 * Runs when the upload-success alert is dismissed and asks the presenter for the turntable only if
 * the claim response has photoClaimTurntable set. Otherwise, dismissal triggers nothing more.
 */
package com.norvidor.zheb.newarch.mvp.ui.activity

import com.belvodor.lib.ui.dialog.AlertDialog
import com.norvidor.zheb.newarch.data.old.respone.PhotoClaimResponse

internal class UploadSuccessDismissListener(
    private val response: PhotoClaimResponse,
    private val activity: PhotoClaimActivity
) : (AlertDialog) -> Unit{
    override fun invoke(alertDialog: AlertDialog) {
        if (response.photoClaimTurntable) {
            activity.mPresenter.getTurnTable()
        }
    }
}

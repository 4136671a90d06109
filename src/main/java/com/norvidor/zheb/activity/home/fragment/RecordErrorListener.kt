/*
 * Reacts only to recording errors by cancelling the loading indicator on the UI thread and showing
 * the error text as a toast.
 */
package com.norvidor.zheb.activity.home.fragment

import com.hjq.toast.Toaster
import com.norvidor.libmp3lame.RecordHelper
import com.norvidor.libmp3lame.listener.RecordStateListener

class RecordErrorListener(private val fragment: InternetHospitalWebFragment) : RecordStateListener {
    override fun onStateChange(state: RecordHelper.RecordState) {

    }

    override fun onError(error: String) {
        fragment.requireActivity().runOnUiThread { fragment.mLoading.cancel() }
        Toaster.show(error)
    }
}

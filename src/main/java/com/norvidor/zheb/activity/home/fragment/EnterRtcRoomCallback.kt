/*
 * Notifies the web page when a call is hung up. For chat type 0 it asks the page to cancel the
 * order, disposes the fragment's pending subscriptions and closes the call dialog. Any other type
 * only tells the page the user stopped the call.
 */
package com.norvidor.zheb.activity.home.fragment

import android.content.Context

import com.norvidor.libraryrtc.RtcEngine

/**
 * 事件回调，挂断时通知H5端
 * onHangUp：挂断
 */
class EnterRtcRoomCallback(val chatType: Int, private val fragment: InternetHospitalWebFragment) : RtcEngine.EventCallback {
    override fun onHangUp(context: Context) {
        if (chatType == 0) {
            fragment.mWebView?.callHandler("jsBridgeCancelOrder", "") {

            }
            val mCompositeDisposable = fragment.mCompositeDisposable
            if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed) {
                mCompositeDisposable.dispose()
            }
            RtcEngine.instance.finishDialog(context)
        } else {
            fragment.mWebView?.callHandler("userStopCall", "") {

            }
        }
    }
}

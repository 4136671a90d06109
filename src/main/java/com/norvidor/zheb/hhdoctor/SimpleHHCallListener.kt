/*
 * Implements the HHCallExListener callbacks it overrides with empty bodies, so subclasses can
 * override only the call events they need, such as onFail with its code or onLoadDoctor with call
 * info. HhDoctorManager.call hands it to the SDK.
 */
package com.norvidor.zheb.hhdoctor

import com.galmenix.android.sdk.listener.HHCallExListener
import com.galmenix.android.sdk.model.HHCallInfo

open class SimpleHHCallListener:HHCallExListener {
    override fun onCalling() {

    }

    override fun onLineUp() {

    }

    override fun onInTheCall() {

    }

    override fun onFinish() {

    }

    override fun onCancel() {

    }

    override fun onFail(code: Int) {

    }

    override fun onCallError(error: String?) {

    }

    override fun onCallSuccess() {

    }

    override fun onStart(orderId: String?) {

    }

    override fun onLineUpTimeout() {

    }

    override fun onDoctorAgree() {

    }

    override fun onLoadDoctor(callInfo: HHCallInfo?) {

    }
}

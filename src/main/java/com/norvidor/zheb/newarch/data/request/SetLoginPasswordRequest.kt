/*
 * Sets a login password for a mobile number and switches on OTP auth, passing userId and tokenId
 * to the base class as the OTP identity.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

data class SetLoginPasswordRequest(
    val mobileNo: String,
    val password: String,
    var encryptPassword: String?): BaseSignParamMapRequest() {
    /**
     * Both default to empty, so set them before the request is sent or the OTP getters return
     * empty strings.
     */
    var userId: String = ""
    var tokenId: String = ""

    override fun otpAuth(): Boolean {
        return true
    }

    override val otpUserId: String get() {
        return userId
    }

    override val otpTokenId: String get() {
        return tokenId
    }
}

/*
 * Immutable holder of a card number, order number and biometric pay token, built on
 * BaseRequestWithHeader.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class VerifyBiometricTokenRequest(
    val cardNo: String,
    val orderNo:String,
    val biometricPayToken: String) : BaseRequestWithHeader() {
}

/*
 * Carries the pay type returned by biometric token verification, as an Int annotated with
 * BiometricPayType.
 */
package com.norvidor.zheb.newarch.data.response

import com.norvidor.zheb.newarch.data.request.BiometricPayType

data class VerifyBiometricTokenResponse(
    @BiometricPayType
    val payType: Int
)

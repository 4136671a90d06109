/*
 * Gson-mapped reply saying whether biometric payment is on and which biometric kinds have been
 * opened.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

data class CheckBiometricPayStateResponse(
    @field:SerializedName("isOpenBiometricPay")
    @BiometricPayState
    val biometricPayState: Int,
    @BiometricOpenedType
    val openedBiometricPayType: String//哪个开通了 01指纹 10faceID 11都开通,0没开通
)

/*
 * Request to turn on biometric payment for a card on a device, with encrypted data and a
 * timestamp. opType defaults to OpType.CARD and biometricPayType to 0.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class OpenBiometricPayRequest(
    @SerializedName("cardNo")
    val cardNo: String,

    @SerializedName("deviceNo")
    val deviceNo: String,

    @SerializedName("encryptedString")
    val encryptedString: String,

    @SerializedName("opType")
    @OpType
    val opType: Int = OpType.CARD,

    @SerializedName("payType")
    @BiometricPayType
    val biometricPayType: Int = 0,

    @SerializedName("timestampStr")
    val timestampStr: String
) : BaseRequestWithHeader() {

    /**
     * Declared in the body, so the generated equals, hashCode and copy ignore it. Set it after
     * construction when needed.
     */
    @SerializedName("orderNo")
    var orderNo: String? = null

    @SerializedName("password")
    var password: String? = null
}

/*
 * Bundles card number, device number, an encrypted string, an order number and a timestamp kept as
 * text, all non-null, serialized by Gson under keys matching the property names and extending
 * BaseRequestWithHeader.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class GetBiometricToken(
    @SerializedName("cardNo")
    val cardNo: String,

    @SerializedName("deviceNo")
    val deviceNo: String,

    @SerializedName("encryptedString")
    val encryptedString: String,

    @SerializedName("orderNo")
    val orderNo: String,

    @SerializedName("timestampStr")
    val timestampStr: String
) : BaseRequestWithHeader()

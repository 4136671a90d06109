/*
 * Card and device numbers, both non-null, serialized by Gson under keys identical to the property
 * names, with BaseRequestWithHeader as parent.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class CloseBiometricPay(
    @SerializedName("cardNo")
    val cardNo: String,

    @SerializedName("deviceNo")
    val deviceNo: String
) : BaseRequestWithHeader()

/*
 * Error code and message, read by Gson from "code" and "message".
 */
package com.norvidor.zheb.newarch.data

import com.google.gson.annotations.SerializedName

data class ErrorBean(
    @SerializedName("code")
    var code: String?,
    @SerializedName("message")
    var message: String?
)

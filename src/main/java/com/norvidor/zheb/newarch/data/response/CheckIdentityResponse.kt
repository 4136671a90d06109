/*
 * Gson reads this identity-check result from snake_case JSON keys.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * Absent keys keep the empty-string defaults, but an explicit JSON null still yields null.
 */
data class CheckIdentityResponse(
    @SerializedName("end_date")
    var endDate: String? = "",
    var name: String? = "",
    @SerializedName("identity_no")
    var identityNo: String? = "",
    @SerializedName("start_date")
    var startDate: String? = "",
    @SerializedName("address")
    var address:String? = ""
)

/*
 * Carries a photo claim result parsed by Gson, made Parcelable through @Parcelize so it can be put
 * into a Bundle or Intent.
 */
package com.norvidor.zheb.newarch.data.old.respone

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoClaimResponse(
    val code: Int = 0,
    val caseId: Int = 0,
    val hint: String? = "",
    val message: String? = "",
    val caseNo: String? = "",
    @SerializedName("photo_claim_turntable")
    val photoClaimTurntable: Boolean
) : Parcelable

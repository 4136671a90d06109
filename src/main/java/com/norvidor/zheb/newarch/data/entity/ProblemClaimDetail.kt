/*
 * Holds a problem claim's account, case, doubt and image details as a Parcelable data class,
 * filled by Gson from the JSON keys in each @SerializedName; onlyCorrectImages and
 * backPendingImgReason carry no annotation, so Gson matches them by their field names.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProblemClaimDetail(
    @SerializedName("accountBank")
    var accountBank: String?,
    @SerializedName("accountName")
    var accountName: String?,
    @SerializedName("accountNo")
    var accountNo: String?,
    @SerializedName("canFund")
    var canFund: Boolean = false,
    @SerializedName("caseReason")
    var caseReason: String?,
    @SerializedName("createTime")
    var createTime: String?,
    @SerializedName("divisionalCaseId")
    var divisionalCaseId: Int?,
    @SerializedName("divisionalCaseNo")
    var divisionalCaseNo: String?,
    @SerializedName("doubtReason")
    var doubtReason: String?,
    @SerializedName("errorImageList")
    var errorImageList: List<ErrorImage>?,
    @SerializedName("images")
    var images: List<String>?,
    @SerializedName("transferIDNo")
    var transferIDNo: String?,
    @SerializedName("transferIDType")
    var transferIDType: String?,

    var onlyCorrectImages: MutableList<String?>?,

    var backPendingImgReason: Int? = -1,
) : Parcelable {
    /**
     * True only when backPendingImgReason equals 1; the default -1, null or any other code gives
     * false.
     */
    fun isSupportGiveUpToPay(): Boolean {
        return backPendingImgReason == 1
    }
}

/*
 * Describes one image error record tied to a divisional case, read from JSON by Gson under the
 * serialized names and passed between Android components as a Parcelable.
 */
package com.norvidor.zheb.newarch.data.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and reads every constructor property, seqNo included; seqNo has no
 * SerializedName, so Gson matches it by its property name, and every field is nullable.
 */
@Parcelize
data class ErrorImage(
    @SerializedName("caseImageErrorId")
    var caseImageErrorId: Int?,
    @SerializedName("createdAt")
    var createdAt: String?,
    @SerializedName("divisionalCaseId")
    var divisionalCaseId: Int?,
    @SerializedName("divisionalCaseNo")
    var divisionalCaseNo: String?,
    @SerializedName("errorReason")
    var errorReason: String?,
    @SerializedName("errorType")
    var errorType: String?,
    @SerializedName("imgSrc")
    var imgSrc: String?,
    @SerializedName("imgType")
    var imgType: Int?,
    @SerializedName("operatorId")
    var operatorId: String?,
    @SerializedName("operatorName")
    var operatorName: String?,
    @SerializedName("state")
    var state: Int?,
    @SerializedName("updatedAt")
    var updatedAt: String?,
    var seqNo:String?
): Parcelable

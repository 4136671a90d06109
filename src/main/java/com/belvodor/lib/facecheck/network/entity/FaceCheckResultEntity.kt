/*
 * Parcelable result carrying a code and message; only code 0 counts as success.
 */
package com.belvodor.lib.facecheck.network.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FaceCheckResultEntity(
    val code: Int,
    val message: String
) : Parcelable {
    fun isSuccess(): Boolean = code == 0
}

/*
 * Mutable request gathering a card number, identity and signature images, a RegForm and identity
 * text fields, all nullable and serialized by Gson under snake_case keys. The name and both
 * validity dates are reset together by emptyInfo and tested together by isOcrComplete.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.entity.RegForm

data class CompleteCardRequest(
    @SerializedName("card_no")
    var cardNo: String? = null,

    @SerializedName("identity_img1")
    var identityImg1: String? = null,

    @SerializedName("identity_img2")
    var identityImg2: String? = null,

    @SerializedName("signature_img")
    var signatureImg: String? = null,

    @SerializedName("identity_reg")
    var identityReg: RegForm? = null,

    @SerializedName("identity_start_date")
    var identityStartDate: String? = null,

    @SerializedName("identity_end_date")
    var identityEndDate: String? = null,

    @SerializedName("identity_name")
    var identityName: String? = null,

    @SerializedName("identity_address")
    var identityAddress: String? = null,

    @SerializedName("not_ca")
    var notCa: Boolean? = null,
) {
    /**
     * Leaves images, address, RegForm and notCa untouched, so only the three fields isOcrComplete
     * checks go back to null.
     */
    fun emptyInfo() {
        identityName = null
        identityStartDate = null
        identityEndDate = null
    }

    /**
     * True only when name, start date and end date are all non-null; an empty string still counts
     * as present.
     */
    val isOcrComplete: Boolean
        get() = identityName != null && identityStartDate != null && identityEndDate != null
}

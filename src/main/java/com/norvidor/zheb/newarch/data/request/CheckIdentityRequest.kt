/*
 * Mutable request holding a card number, identity number and two identity images, serialized by
 * Gson under snake_case keys; each field starts as an empty string, not null.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName

class CheckIdentityRequest {
    @SerializedName("card_no")
    var cardNo: String? = ""

    @SerializedName("identity_back")
    var identityBack: String? = ""

    @SerializedName("identity_no")
    var identityNo: String? = ""

    @SerializedName("identity_face")
    var identityFace: String? = ""
}

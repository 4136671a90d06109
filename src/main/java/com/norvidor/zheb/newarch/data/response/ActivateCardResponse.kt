/*
 * Gson-mapped result of card activation, holding the card state, the mobile number and an
 * activation tip, with named state codes to compare against cardState.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

class ActivateCardResponse {

    @SerializedName("card_state")
    var cardState = 0

    @SerializedName("mobile_no")
    var mobileNo: String? = null

    @SerializedName("activeTip")
    var activeTip: String? = null

    companion object {
        @JvmField
        val CARD_STATE_DUPLICATE_ACCOUNT = 356352

        @JvmField
        val CARD_HAVE_NOT_ACTIVATE_YET = 364547

        @JvmField
        val CARD_STATE_HAVE_NOT_FACE_CHECK_YET = 364549
    }
}

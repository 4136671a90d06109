/*
 * Carries the bank name, card number and card type read from JSON; each stays null when its key is
 * absent.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

data class BankCardOcrResponse(
    @SerializedName("bank_name") val bankName: String? = null,
    @SerializedName("card_num") val cardNum: String? = null,
    @SerializedName("card_type") val cardType: String? = null
)

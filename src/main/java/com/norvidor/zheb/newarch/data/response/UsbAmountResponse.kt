/*
 * Maps a card's amount fields from snake_case JSON keys, keeping every value a nullable string
 * that callers must parse themselves.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

data class UsbAmountResponse(
    @SerializedName("card_no")
    var cardNo: String?,
    @SerializedName("usb_amount")
    var usbAmount: String?,
    @SerializedName("used_amount")
    var usedAmount: String?
)

/*
 * Gson-mapped wrapper for a list of cards, read from the mcart_list key.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.MCard

class CardListResponse {
    @SerializedName("mcart_list")
    var cardList: List<MCard> = ArrayList()
}

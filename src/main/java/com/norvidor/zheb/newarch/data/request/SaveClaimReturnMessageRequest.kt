/*
 * Return-mail details for a claim, with name, phone and address, all optional and mutable.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName

data class SaveClaimReturnMessageRequest(
    @SerializedName("mcardId")
    var mcId: String? = null,

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("address")
    var address: String? = null
)

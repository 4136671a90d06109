/*
 * One headline drug entry that Gson reads from snake_case keys, with cover_img mapped to cover.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

data class HeadLineDrugDetailsItem(
    @SerializedName("cover_img")
    var cover: String?=null,
    @SerializedName("title")
    var title: String? = "",
    @SerializedName("url")
    var url: String? = "",
    @SerializedName("action_name")
    var actionName: String? = ""

)

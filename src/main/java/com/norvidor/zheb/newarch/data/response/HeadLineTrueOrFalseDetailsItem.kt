/*
 * Gson-mapped headline entry that reads snake_case JSON keys into camelCase fields.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor; Gson then keeps "" for
 * absent keys, while an explicit JSON null still yields null.
 */
data class HeadLineTrueOrFalseDetailsItem(
        @SerializedName("background_img")var backgroundImg: String? = "",
        @SerializedName("label")var label: String? = "",
        @SerializedName("title") var title: String? = "",
        @SerializedName("url")var url: String? = "",
        @SerializedName("action_name") var actionName: String? = ""
)

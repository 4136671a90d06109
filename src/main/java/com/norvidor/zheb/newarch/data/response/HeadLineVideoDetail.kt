/*
 * Mutable video entry whose camelCase JSON keys map to fields of the same names.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * All parameters default to "", giving a no-arg constructor, so Gson keeps "" for absent keys.
 */
data class HeadLineVideoDetail(
    @SerializedName("videoUrl")var videoUrl: String? = "",
    @SerializedName("videoTitle")var videoTitle: String? = "",
    @SerializedName("videoImg")var videoImg: String? = "",
    @SerializedName("actionName")var actionName: String? = "",
    @SerializedName("jumpUrl")var jumpUrl: String? = ""
)

/*
 * Gson model of one headline video entry; each field is read from the snake_case JSON key in its
 * annotation.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string yet stays nullable, so an explicit JSON null is still
 * possible.
 */
data class HeadLineVideoDetailsItem(

    @SerializedName("video_url")
    var videoUrl: String? = "",
    @SerializedName("video_title")
    var videoTitle: String? = "",
    @SerializedName("video_img")
    var videoImg: String? = "",
    @SerializedName("action_name")
    var actionName: String? = "",
    @SerializedName("jump_url")
    var jumpUrl: String? = ""
)

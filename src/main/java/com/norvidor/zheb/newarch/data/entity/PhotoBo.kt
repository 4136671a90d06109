/*
 * Gson model pairing an image source with its numeric type, both defaulting to null.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

data class PhotoBo(
    @SerializedName("img_src")
    val imgSrc: String? = null,
    @SerializedName("image_type")
    val imageType: Int? = null,
)

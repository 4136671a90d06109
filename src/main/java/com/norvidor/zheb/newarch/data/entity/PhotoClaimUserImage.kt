/*
 * Gson model for a user's stored image pair; JSON keys img_src1 and img_src2 map to img_front and
 * img_back.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

class PhotoClaimUserImage {
    var id: Int? = null
    var image_type: Int? = null
    var jbu_user_id: Int? = null
    @SerializedName("img_src1")
    var img_front: String? = null
    @SerializedName("img_src2")
    var img_back: String? = null
    var input_txt: String? = null
}

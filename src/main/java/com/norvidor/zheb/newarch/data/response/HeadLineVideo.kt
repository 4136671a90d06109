/*
 * Headline video section for a multi-type list: a title, a jump link and a list of video items.
 */
package com.norvidor.zheb.newarch.data.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

/**
 * headLineVideoDetails has no default, so there is no no-arg constructor; Gson then skips the ""
 * defaults and leaves absent fields null.
 */
data class HeadLineVideo(
    @SerializedName("jump_url") var jumpUrl: String? = "",
    @SerializedName("head_line_video_details") var headLineVideoDetails : List<HeadLineVideoDetailsItem>?,
    @SerializedName("title") var title : String? = "") : MultiItemEntity{
        /**
         * The constant 1 is shared by every instance.
         */
        override val itemType: Int
            get() = 1
        fun isListNotEmpty(): Boolean {
            // A null list yields true, so only a present but empty list returns false.
            return headLineVideoDetails?.isNotEmpty() ?: true
        }
}

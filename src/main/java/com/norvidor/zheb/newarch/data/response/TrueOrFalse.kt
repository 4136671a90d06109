/*
 * Holds a Gson-mapped headline block of true-or-false detail items with a title and jump URL,
 * served as one entry of a multi-type list.
 */
package com.norvidor.zheb.newarch.data.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class TrueOrFalse(
    @SerializedName("head_line_true_or_false_details")
    var headLineTrueOrFalseDetails: List<HeadLineTrueOrFalseDetailsItem>?,
    @SerializedName("jump_url")
    var jumpUrl: String? = "",
    @SerializedName("title")
    var title: String? = ""
) : MultiItemEntity {
    /**
     * The fixed type 2 lets a multi-item adapter pick this entry's layout, and every instance
     * reports it.
     */
    override val itemType: Int get() = 2

    // A missing list counts as not empty
    fun isListNotEmpty(): Boolean {
        return headLineTrueOrFalseDetails?.isNotEmpty() ?: true
    }
}

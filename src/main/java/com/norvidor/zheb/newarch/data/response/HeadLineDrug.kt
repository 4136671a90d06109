/*
 * Headline drug section that is rendered as item type 3 in a multi-item list.
 */
package com.norvidor.zheb.newarch.data.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

data class HeadLineDrug(
    @SerializedName("head_line_drug_details")
    var headLineDrugDetails: List<HeadLineDrugDetailsItem>?,
    @SerializedName("jump_url")
    var jumpUrl: String? = "",
    @SerializedName("title")
    var title: String? = ""
): MultiItemEntity {

    override val itemType: Int
        get() = 3

    /**
     * A null list counts as non-empty; only an empty list returns false.
     */
    fun isListNotEmpty() = headLineDrugDetails?.isNotEmpty() ?: true
}

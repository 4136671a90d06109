/*
 * Holds one page of oral entries, with a count, a more-pages flag and a product flag, read by
 * Gson.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.entity.OralEntity

data class GetOralListResponse @JvmOverloads constructor(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("has_more")
    val hasMore: Boolean?,
    @SerializedName("items")
    val items: List<OralEntity>?,
    @SerializedName("has_product")
    val hasProduct: Boolean? = false
) {
    /**
     * A null or absent has_product counts as false.
     */
    fun showHasProduct(): Boolean {
        return hasProduct == true
    }
}

/*
 * Holds one product offer parsed from JSON by Gson, with every field nullable so missing keys stay
 * null instead of failing.
 */
package com.norvidor.zheb.newarch.data.entity

import com.google.gson.annotations.SerializedName

/**
 * @purpose 口腔额外福利
 */

data class OralEntity(
    @SerializedName("is_hot")
    var isHot: Boolean?,
    @SerializedName("product_img")
    var productImg: String?,
    @SerializedName("product_name")
    var productName: String?,
    @SerializedName("remark")
    var remark: String?,
    @SerializedName("brand_name")
    var brandName: String?,
    @SerializedName("sale_price")
    var salePrice: Double?,
    @SerializedName("url")
    var url: String?
) {
    /**
     * Read-only alias for productName; null whenever the name is.
     */
    val title: String?
        get() = productName
}

/*
 * Gson target for a retail shop list that maps the snake_case keys total_count and
 * retail_shop_list onto camelCase properties.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.Retailshop

class RetailShopListResponse {
    /**
     * total_count : 1
     * retail_shop_list : [{"addTime":"2018-08-16 16:35:41",
     * "ownerName":"testowner",
     * "shopAddress":"地址",
     * "shopCompany":"shopCompany",
     * "shopContact":"contact",
     * "shopDesc":"string","
     * @class":"com.norvidor.protocal.model.Retailshop","shopId":3,"shopName":"测试店名称"}]
     */
    @SerializedName("total_count")
    var totalCount: Int? = null

    /**
     * Starts empty, so a missing key leaves an empty list rather than null.
     */
    @SerializedName("retail_shop_list")
    var retailShopList: List<Retailshop> = listOf()
}

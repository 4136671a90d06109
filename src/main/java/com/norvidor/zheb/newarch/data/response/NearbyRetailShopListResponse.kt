/*
 * Gson-mapped response carrying a count and a Retailshop list.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.Retailshop

class NearbyRetailShopListResponse {

    @SerializedName("total_count")
    var totalCount: Int = 0


    /**
     * The key retail_shop_list, not the property name, fills this list.
     */
    @SerializedName("retail_shop_list")
    var hospitalList: List<Retailshop> = ArrayList()
}

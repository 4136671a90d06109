/*
 * Gson model pairing a total count with a list of retail shops.
 */
package com.norvidor.zheb.newarch.data.response

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.Retailshop

class HospitalListResponse {

    @SerializedName("total_count")
    var totalCount: Int = 0

    /**
     * Stays an empty list when the JSON key is absent.
     */
    @SerializedName("retail_shop_list")
    var hospitalList: List<Retailshop> = arrayListOf()
}

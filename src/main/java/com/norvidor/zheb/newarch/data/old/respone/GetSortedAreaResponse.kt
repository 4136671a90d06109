/*
 * Gson-mapped list of provinces as Area entries, read from province_list.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.google.gson.annotations.SerializedName
import com.norvidor.protocal.model.Area

data class GetSortedAreaResponse(
    @SerializedName("province_list")
    val provinceList: List<Area>
)

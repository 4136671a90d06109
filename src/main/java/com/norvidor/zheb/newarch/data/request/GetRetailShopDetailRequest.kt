/*
 * Request for one retail shop's details, with an optional caller coordinate.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetRetailShopDetailRequest : BaseRequestWithHeader() {
    /**
     * Gson reads and writes rsId under the JSON key rs_id.
     */
    @SerializedName("rs_id")
    var rsId: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
}

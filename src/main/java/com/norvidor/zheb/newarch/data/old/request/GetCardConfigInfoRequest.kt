/*
 * Card config request whose Gson wire names differ from its property names.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetCardConfigInfoRequest : BaseRequestWithHeader() {

    @SerializedName("mc_no")
    var mcNo: String? = null

    /**
     * Serialized as pin, so renaming idNo leaves the JSON key unchanged.
     */
    @SerializedName("pin")
    var idNo: String? = null

    @SerializedName("mobile_no")
    var mobileNo: String? = null
}

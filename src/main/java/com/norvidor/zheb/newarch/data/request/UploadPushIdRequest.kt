/*
 * Signed request that sends a push client id, with Gson writing the fields as push_id, app_no and
 * push_type; both numbers default to 1.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

class UploadPushIdRequest : BaseSignParamMapRequest() {
    @SerializedName("push_id")
    var clientId: String? = null

    @SerializedName("app_no")
    var appNo = 1

    @SerializedName("push_type")
    var pushType = 1
}

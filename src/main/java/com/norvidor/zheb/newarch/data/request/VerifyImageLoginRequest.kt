/*
 * Login request whose Gson key names differ from the Kotlin property names, so the JSON sent
 * follows the annotations rather than the properties.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class VerifyImageLoginRequest : BaseRequestWithHeader() {
    @SerializedName("user_name")
    var userName: String = ""

    @SerializedName("pass_word")
    var password: String = ""

    @SerializedName("eb_pass_word")
    var ebPassword: String? = null

    /**
     * Gson writes exactly this key string, so editing it changes the JSON sent.
     */
    @SerializedName("localtion_x")
    var localtionX: String? = null

    @SerializedName("oPwd")
    var originalPassword: String? = null
    /**
     * These three have no annotation, so Gson uses the property names as keys; user_kind and
     * source_type default to 0.
     */
    var open_id: String? = null
    var user_kind = 0
    var source_type = 0
}

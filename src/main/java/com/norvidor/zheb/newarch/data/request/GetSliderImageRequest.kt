/*
 * Request for slider images, carrying a user name and base header fields.
 */
package com.norvidor.zheb.newarch.data.request

import com.google.gson.annotations.SerializedName
import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetSliderImageRequest: BaseRequestWithHeader() {
    /**
     * Pins the JSON key, so renaming the property keeps the wire name.
     */
    @SerializedName("user_name")
    var user_name: String = ""
}

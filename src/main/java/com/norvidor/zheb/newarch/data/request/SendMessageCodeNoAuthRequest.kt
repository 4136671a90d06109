package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

class SendMessageCodeNoAuthRequest : BaseSignParamMapRequest() {
    var mobileNo: String? = null
    var authType: String? = null
    var imageCode: String? = null

    override fun getSalt(): String {
        return "SIGN_SALT_PLACEHOLDER"
    }

    override fun getDevField(): String {
        return "MICROWEB"
    }

    /**
     * imageCode is left out of the signed fields, so changing its value does not change the
     * signature.
     */
    override fun skipField(): List<String> {
        return listOf("imageCode")
    }
}

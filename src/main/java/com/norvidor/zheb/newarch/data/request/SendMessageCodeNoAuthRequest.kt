/*
 * Carries a mobile number, auth type and image code for a code-sending call, and supplies the
 * salt, dev field and skipped-field list that the signing base class asks for.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseSignParamMapRequest

class SendMessageCodeNoAuthRequest : BaseSignParamMapRequest() {
    var mobileNo: String? = null
    var authType: String? = null
    var imageCode: String? = null

    override val salt: String get() {
        return "SIGN_SALT_PLACEHOLDER"
    }

    override val devField: String get() {
        return "MICROWEB"
    }

    override fun skipField(): List<String> {
        return listOf("imageCode")
    }
}

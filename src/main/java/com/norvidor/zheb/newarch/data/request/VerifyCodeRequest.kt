/*
 * Mutable holder for mobile number, auth type and image code, all null until set, extending no
 * base class.
 */
package com.norvidor.zheb.newarch.data.request

class VerifyCodeRequest {
    var mobileNo: String? = null
    var authType: String? = null
    var imageCode: String? = null
}

/*
 * Plain mutable holder for pay type, result code, message, order number and token; no logic.
 */
package com.norvidor.zheb.jsbridge

import com.norvidor.zheb.newarch.data.request.BiometricPayType

class BiometricPayTokenCallBack {
    @BiometricPayType
    var payType: Int? = null
    var code: Int = 0
    var message: String? = null
    var orderNo: String? = null
    var biometricPayToken: String? = null
}

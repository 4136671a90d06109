/*
 * Header-bearing request with a card id, phone, two passwords, a verify code and an amount.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class ModifyAdditionalCardInfo : BaseRequestWithHeader() {

    /**
     * Non-null Int defaulting to 0, unlike the nullable fields below.
     */
    var cardId = 0
    var mobilePhone: String? = null
    var pass_word: String? = null
    var verify_code: String? = null
    var new_card_pw: String? = null
    var modify_amount: Double? = null
}

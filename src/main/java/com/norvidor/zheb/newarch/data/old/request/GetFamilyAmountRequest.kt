/*
 * Header-bearing request carrying only an mcId, null until set.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetFamilyAmountRequest : BaseRequestWithHeader() {

    var mcId: String? = null
}

/*
 * Request for the card list, sent with base header fields.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetCardListRequest : BaseRequestWithHeader() {
    /**
     * Defaults to -1 until a caller sets it.
     */
    var get_num: Int = -1
}

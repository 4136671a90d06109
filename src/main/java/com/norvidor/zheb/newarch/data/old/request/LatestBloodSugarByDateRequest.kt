/*
 * Header-bearing request in which get_user_id, get_date and get_type are all nullable strings.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class LatestBloodSugarByDateRequest : BaseRequestWithHeader() {
    var get_user_id: String? = null
    var get_date: String? = null
    var get_type: String? = null
}

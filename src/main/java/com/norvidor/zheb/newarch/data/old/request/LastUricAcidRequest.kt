/*
 * Same shape as LastBloodSugarRequest: one nullable get_user_id on the header-bearing base.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class LastUricAcidRequest : BaseRequestWithHeader() {
    var get_user_id: String? = null
}

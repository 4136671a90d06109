/*
 * Data class needing mc_no and get_type, with continuity_photo_claim defaulting to false.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

data class GetCardFamilyListRequest(
    var mc_no: String,
    var get_type: Int,
    var continuity_photo_claim: Boolean? = false,
) : BaseRequestWithHeader()

/*
 * Holds UricAcid entries and a total count, read from JSON keys matching the property names.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.norvidor.protocal.model.UricAcid

data class LatestUricAcidsResponse(
    var list: List<UricAcid>,

    var total_count: Int
)

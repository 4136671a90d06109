/*
 * Holds BloodSugar entries and a total count, read from JSON keys matching the property names.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.norvidor.protocal.model.BloodSugar

data class LatestBloodSugarsResponse(
    var blood_sugar_list: List<BloodSugar>,

    var total_count: Int
)

/*
 * Holds a nullable InsurancePolicy list in cr, null until set.
 */
package com.norvidor.zheb.newarch.data.old.respone

import com.norvidor.zheb.newarch.data.entity.InsurancePolicy

class GetFamilyAmountResponse {
    var cr: List<InsurancePolicy>? = null
}

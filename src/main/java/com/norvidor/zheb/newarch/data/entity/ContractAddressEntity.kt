/*
 * Mutable holder for a detail address plus province, city and district areas.
 */
package com.norvidor.zheb.newarch.data.entity

import com.norvidor.protocal.model.Area

class ContractAddressEntity {
    var detailAddress: String? = null
    var province: Area? = null
    var city: Area? = null
    var district: Area? = null
}

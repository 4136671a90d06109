/*
 * Query for retail shops near a coordinate, with an optional service type and extra _a/_b
 * coordinate pairs.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetNearbyRetailShopListRequest : BaseRequestWithHeader() {
    /**
     * 纬度
     */
    var latitude: Double = 0.0

    /**
     * 经度
     */
    var longitude: Double = 0.0

    /**
     * 业务类型
     */
    var service_type: Int? = null

    /**
     * These are non-null, so an unset value goes out as 0.0 rather than being left out.
     */
    var longitude_a: Double = 0.0

    var longitude_b: Double = 0.0

    var latitude_a: Double = 0.0

    var latitude_b: Double = 0.0
}

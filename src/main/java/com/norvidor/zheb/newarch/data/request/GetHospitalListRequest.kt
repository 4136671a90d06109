/*
 * Query for a paged, sortable hospital list filtered by city, coordinates and tag ids. Page fields
 * default to 0 while the other filters are nullable.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetHospitalListRequest : BaseRequestWithHeader() {
    var city_id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var page_no: Int = 0
    var page_size: Int = 0
    var sort_column: String? = null
    var sort_type: String? = null
    var type_tag_id: String? = null
    var level_tag_id: String? = null
}

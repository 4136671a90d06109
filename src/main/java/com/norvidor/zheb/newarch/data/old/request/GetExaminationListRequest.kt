/*
 * Paged, sortable and filterable list query in which every field is nullable, so unset filters
 * stay null.
 */
package com.norvidor.zheb.newarch.data.old.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

class GetExaminationListRequest : BaseRequestWithHeader() {
    /**
     * page_no and page_size together choose which page comes back.
     */
    var page_no: Int? = null
    var page_size: Int? = null
    var sort_column: String? = null
    var sort_type: String? = null
    var teamId: Int? = null
    var search_key: String? = null
    var rsid: String? = null
    var min_price: Double? = null
    var max_price: Double? = null

    var is_showMTJK: Int? = null
    var city_id: String? = null
    var group_id: String? = null
}

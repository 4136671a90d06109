/*
 * Filters, paging and sort options for a retail shop list search, sent with base header fields.
 * Every field is nullable and starts as null, so only the values a caller sets carry meaning.
 */
package com.norvidor.zheb.newarch.data.request

import com.norvidor.zheb.newarch.data.request.base.BaseRequestWithHeader

/**
 * Every property is a var, so callers build an empty instance and fill in only the filters they
 * need.
 */
class GetRetailShopListRequest : BaseRequestWithHeader() {
    /**
     * 城市id
     */
    var city_id: String? = null

    /**
     * 区域名
     */
    var district: String? = null

    /**
     * 是否支持二维码支付
     */
    var enable_qrcode_pay: Int? = null

    /**
     * 纬度
     */
    var latitude: Double? = null

    /**
     * 经度
     */
    var longitude: Double? = null

    /**
     * 页码
     */
    var page_no: Int? = null

    /**
     * 每页显示数量
     */
    var page_size: Int? = null

    /**
     * 零售门店分类
     */
    var rs_category: String? = null

    /**
     * 搜索关键字
     */
    var search_key: String? = null

    /**
     * 业务类型
     */
    var service_type: Int? = null

    /**
     * 排序列
     */
    var sort_column: String? = null

    /**
     * 排序方式
     */
    var sort_type: String? = null

    /**
     * 零售门店搜索标签
     */
    var tag_name: String? = null
}

/*
 * Recommendation entry whose nullable fields all have defaults, covering image, title, product,
 * price, start and end times, jump type and sort order.
 */
package com.norvidor.zheb.newarch.data.response

data class NewRecommendItem(
    var imgUrl:String? = "",
    var jumpType: Int? = 0,
    var sortNo: Int? = 0,
    var productId: Int? = 0,
    var name:String? = "",
    var startTime: Long? = 0,
    var endTime: Long? = 0,
    var id: Int? = 0,
    var title: String? = "",
    var productPrice: Float? = null,
    var url: String? = ""
)

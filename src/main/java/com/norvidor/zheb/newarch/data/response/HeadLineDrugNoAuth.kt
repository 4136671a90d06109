package com.norvidor.zheb.newarch.data.response

/**
 * 未购买授权一般商品
 */
data class HeadLineDrugNoAuth(
    var headLineDrugDetails: MutableList<HeadLineDrugDetail>?,
    var jumpUrl: String?,
    var title: String?
)

/*
 * Headline article data; Gson needs JSON keys spelled exactly like these unannotated names.
 */
package com.norvidor.zheb.newarch.data.response

data class HeadLineDrugDetail(
    var actionName: String?,
    var addTime: String?,
    var commentCount: Int?,
    var coverImg: String?,
    var likeCount: Int?,
    var title: String?,
    var url: String?
)

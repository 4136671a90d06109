/*
 * Holds the same headline fields without JSON name annotations, with its list typed as
 * HeadLineTrueOrFalseDetail.
 */
package com.norvidor.zheb.newarch.data.response

data class TrueOrFalseNoAuth(
    var headLineTrueOrFalseDetails: List<HeadLineTrueOrFalseDetail>?,
    var jumpUrl: String?,
    var title: String?
)

/*
 * Holds a headline video list plus a jump URL and title.
 */
package com.norvidor.zheb.newarch.data.response

data class HeadLineVideoNoAuth(
    var headLineVideoDetails: List<HeadLineVideoDetail>?, var jumpUrl: String?,
    var title: String?
)

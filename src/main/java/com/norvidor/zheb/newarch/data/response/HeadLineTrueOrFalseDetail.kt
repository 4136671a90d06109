/*
 * Holds one headline entry's title, label, URL, action name and background image, all nullable and
 * mutable.
 */
package com.norvidor.zheb.newarch.data.response

data class HeadLineTrueOrFalseDetail(
    var actionName: String?,
    var backgroundImg: String?,
    var label: String?,
    var title: String?,
    var url: String?
)

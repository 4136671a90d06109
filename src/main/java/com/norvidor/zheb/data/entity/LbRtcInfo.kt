package com.norvidor.zheb.data.entity

/**
 * 问诊参数
 */
data class LbRtcInfo(
    var birthday: String? = "",
    var consultId: String? = "",
    var rtcToken: String? = "",
    var userId: String? = "",
    var userName: String? = "",
    var roomID: String? = "",
    var token: String? = ""
)

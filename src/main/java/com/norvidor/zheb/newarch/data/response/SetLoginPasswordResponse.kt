package com.norvidor.zheb.newarch.data.response

/**
 * 设置登录密码
 */
data class SetLoginPasswordResponse(
    val mobileNo: String,
    val password: String,
    val tokenId: String,
    val userId: String
)

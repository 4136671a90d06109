/*
 * An error payload that counts as success when its code is null or blank.
 */
package com.belvodor.lib.utils.network.entity.base

/**
 * 接口错误返回消息体
 */
class ErrorBody {
    var code: String? = null
    var message: String? = null

    fun isSuccess(): Boolean {
        return code.isNullOrBlank()
    }
}

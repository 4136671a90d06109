/*
 * Generic response wrapper with status codes, messages and a typed data payload.
 */
package com.norvidor.base_utils.data.base

/**
 * description ：通用返回数据结构
 */
open class BaseResult<T> {
    var rc = -1
    var message: String? = null
    var msg: String? = null
    var data: T? = null
    var code = -1
    /**
     * Success if either rc or code is 0; both default to -1.
     */
    val isSuccess: Boolean
        get() = rc == 0 || code == 0

    /**
     * Prefers msg, then message, else empty string.
     */
    val errorMsg: String
        get() = if (msg != null) msg!! else if (message != null) message!! else ""
}

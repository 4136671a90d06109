/*
 * Holds a parsed response's key, header and body; the status properties read ret_code from the
 * header's ret_result, where 0 means success and 8 an expired login.
 */
package com.norvidor.zheb.newarch.data.old

/**
 * 响应基类
 */
open class BaseResponse<T> {
    var key: String? = null
    var header: HeaderBean? = null
    var body: T? = null

    /**
     * Throws if header or ret_result is null; isSuccessful and isTokenOverdue check for null first
     * and return false instead.
     */
    val code: Int
        get() = header!!.ret_result!!.ret_code

    val msg: String?
        get() = header!!.ret_result!!.ret_msg

    val isSuccessful: Boolean
        get() = header?.ret_result != null && header!!.ret_result!!.ret_code == 0

    val isTokenExpired: Boolean
        get() = code == 8

    /**
     * 判断登录信息是否过期
     */
    val isTokenOverdue: Boolean
        get() = header?.ret_result != null && header!!.ret_result!!.ret_code == 8

    class HeaderBean {
        var ret_result: RetResultBean? = null
        var token_id: String? = null
    }

    class RetResultBean {
        var ret_code = 0
        var ret_msg: String? = null
    }
}

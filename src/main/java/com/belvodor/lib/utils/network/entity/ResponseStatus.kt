/*
 * Turns either a server result code or a thrown exception into one status object. It holds a
 * success flag, code, user-facing message, data and data source. The source-aware constructor also
 * sorts codes into token expiry (8) and special codes for the common interceptor.
 */
package com.belvodor.lib.utils.network.entity

import com.belvodor.lib.utils.network.ResultSource
import com.google.gson.JsonParseException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * 接口状态
 */
class ResponseStatus<T> {

    var isSuccess: Boolean = true

    var isTokenExpire: Boolean = false
    var isSpecial: Boolean = false

    var tokenId: String = ""

    var responseCode: Int = 0
    var responseMessage: String = ""

    var data: T? = null
    var source: Enum<ResultSource> = ResultSource.NETWORK     // 数据来源(默认：网络）

    constructor(responseCode: Int, responseMessage: String, success: Boolean) {
        this.responseCode = responseCode
        // A 502 always gets the fixed server-error text, whatever message was passed.
        this.responseMessage = if (responseCode == 502) "服务器异常，请稍后重试" else responseMessage
        this.isSuccess = success
    }

    constructor(responseCode: Int, responseMessage: String, success: Boolean, source: Enum<ResultSource>) : this(responseCode, responseMessage, success) {
        this.source = source
        // Any code except -1, 0 and 8 is special: code 3 gives isSpecial true and isTokenExpire
        // false, while code 8 gives only isTokenExpire true.
        this.isSpecial = responseCode != -1 && responseCode != 0 && responseCode !=8// 特殊状态，只能由公共拦截处理
        this.isTokenExpire = responseCode == 8 // 过期，需要重新登录
    }

    @Throws(IOException::class)
    constructor(success: Boolean, throwable: Throwable?) : this(0, "", success) {
        var msg = ""
        when (throwable) {
            is HttpException -> {
                // HTTP codes are grouped by hundreds: 401/100 = 4 gives the login-expired text,
                // 503/100 = 5 the server-error text, and other codes also end with the
                // server-error text.
                msg = if (throwable.code() / 100 == 4) {
                    "登录信息过期，请重新登录"
                } else if (throwable.code() / 100 == 5) {
                    "服务器异常，请稍后重试"
                } else {
                    val errorMsg: String? = throwable.response()?.errorBody()?.string()
                    !errorMsg.isNullOrEmpty()
                    "服务器异常，请稍后重试"
                }
            }
            is JsonParseException -> {
                //解析错误
                msg = "解析错误: ${throwable.message}"
            }
            is ConnectException, is UnknownHostException -> {
                //连接网络失败
                msg = "连接服务器失败，请确保网络连接顺畅，稍后再试"
            }
            is SocketTimeoutException -> {
                //网络超时
                msg = "连接服务器超时，请稍后再试"
            }
            is SSLHandshakeException -> {
                //证书验证失败
                msg = "证书验证失败"
            }
        }
        // This overwrites the message from the delegated constructor, so a null or unmatched
        // throwable leaves it empty.
        this.responseMessage = msg
    }
}

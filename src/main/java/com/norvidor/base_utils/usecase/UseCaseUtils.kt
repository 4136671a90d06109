/*
 * Turns exceptions from network requests into user-facing Chinese messages. HTTP errors are
 * grouped by status class, connection, timeout, DNS and TLS failures get fixed texts, and anything
 * else returns its own message, which may be null.
 */
package com.norvidor.base_utils.usecase

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

const val EXPIRED_LOGIN_INFORMATION = "登录信息过期，请重新登录"

fun getErrorMessageByIOException(t: Exception): String? {
    return when (t) {
        is HttpException -> {
            val code = t.code()
            // Any 4xx code maps to the expired-login text.
            if (code / 100 == 4) {
                EXPIRED_LOGIN_INFORMATION
            } else {
                "上传失败"
            }
        }
        is ConnectException, is SocketTimeoutException, is UnknownHostException -> {
            "连接服务器失败，请确保网络连接顺畅，请稍后再试"
        }
        is SSLHandshakeException -> {
            "证书验证失败"
        }
        else -> {
            t.message
        }
    }
}

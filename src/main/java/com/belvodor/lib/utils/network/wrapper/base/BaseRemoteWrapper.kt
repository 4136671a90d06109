/*
 * Converts network results into ResponseStatus values with source NETWORK: code 0 and success for
 * good results, and the server code or -1 otherwise. Unified MetaResult replies are judged by
 * isSuccessful(), and raw Retrofit Responses by their HTTP status. Thrown errors become -1 with
 * the exception message. Subclasses call these methods from their execute methods.
 */
package com.belvodor.lib.utils.network.wrapper.base

import com.blankj.utilcode.util.AppUtils
import com.belvodor.lib.utils.GsonHelper
import com.belvodor.lib.utils.network.ResultSource
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.entity.base.ErrorBody
import com.belvodor.lib.utils.network.entity.base.MetaResult
import retrofit2.Response

open class BaseRemoteWrapper {

    /**
     * This private overload takes no MetaResult and is used for raw Responses, so the message and
     * token are left empty.
     */
    private fun <T> getHttpSuccessResponse(): ResponseStatus<T> {
        return ResponseStatus<T>(0, "", true, ResultSource.NETWORK)
    }

    /**
     * 正常返回
     * */
    fun <T> getHttpSuccessResponse(response: MetaResult<T>): ResponseStatus<T> {
        val status = ResponseStatus<T>(0, response.message, true, ResultSource.NETWORK)
        status.data = response.getData()
        // A null token becomes an empty string, so tokenId is never null on success.
        status.tokenId = response.tokenId ?: ""
        return status
    }

    /**
     * 异常错误
     * */
    fun <T> handleHttpError(e: Throwable): ResponseStatus<T> {
        // Stack traces are printed only in debug builds.
        if (AppUtils.isAppDebug()) e.printStackTrace()
        val status = ResponseStatus<T>(
            -1, e.message ?: "", false, ResultSource.NETWORK
        )
        return status
    }

    /**
     * 网络请求返回结果处理
     * */
    fun <T> handleHttpOk(data: MetaResult<T>): ResponseStatus<T> {
        if (data.isSuccessful()) {
            return getHttpSuccessResponse(data)
        } else {
            val status = ResponseStatus<T>(data.code, data.message, false, ResultSource.NETWORK)
            // A failed reply still keeps its data and token, but only when the data is non-null.
            data.getData()?.let {
                status.data = it
                status.tokenId = data.tokenId ?: ""
            }
            return status
        }
    }

    /**
     * 针对特殊返回接口
     * */
    fun <T> handleHttpOk(data: Response<T>): ResponseStatus<T> {
        if (data.isSuccessful) {
            // The body is carried as the success data.
            val status = getHttpSuccessResponse<T>()
            status.data = data.body()
            return status
        } else {
            var errorStr = data.message()
            // When the HTTP reason phrase is blank, the code falls back to the error body text;
            // errorBody().string() consumes that body stream.
            if (errorStr.isBlank()) errorStr = data.errorBody()?.string()
            // If parsing yields null or no message, the fixed fallback text is used, and the code
            // is always -1 whatever the HTTP status was.
            val body = GsonHelper.stringToBean(errorStr, ErrorBody::class.java)
            return ResponseStatus(
                -1, body?.message ?: "未知错误", false, ResultSource.NETWORK
            )
        }
    }

}

/*
 * Runs suspending network calls and turns their outcome into a ResponseStatus. A returned
 * MetaResult or Retrofit Response goes through the inherited handleHttpOk, and any thrown
 * exception goes through handleHttpError.
 */
package com.belvodor.lib.utils.network.wrapper.base

import com.belvodor.lib.utils.network.ResultSource
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.entity.base.MetaResult
import retrofit2.Response

open class BaseCoroutineRemoteWrapper : BaseRemoteWrapper() {

    suspend fun <T, D : MetaResult<T>> executeHttp(block: suspend () -> D): ResponseStatus<T> {
        runCatching {
            block()
        }.onSuccess {
            return handleHttpOk(it)
        }.onFailure {
            return handleHttpError(it)
        }
        // This is reached only if neither callback returns, and runCatching's result is always a
        // success or a failure; the line gives the function a final return expression.
        return ResponseStatus(-1, "", false, ResultSource.NETWORK)
    }

    /**
     * 执行一些非统一格式结果的网络请求
     * */
    suspend fun <T, D : Response<T>> executeSpecialHttp(block: suspend () -> D): ResponseStatus<T> {
        runCatching {
            block()
        }.onSuccess {
            return handleHttpOk(it)
        }.onFailure {
            return handleHttpError(it)
        }
        return ResponseStatus(-1, "", false, ResultSource.NETWORK)
    }

}

/*
 * RxJava 2 counterpart of the coroutine wrapper: the block builds a Single, and the MetaResult or
 * Response it emits is mapped through handleHttpOk. Only exceptions thrown while building the
 * Single are caught here and turned into a -1 status. Errors that the Single emits later pass
 * through map unchanged to the subscriber.
 */
package com.belvodor.lib.utils.network.wrapper.base

import com.belvodor.lib.utils.network.ResultSource
import com.belvodor.lib.utils.network.entity.ResponseStatus
import com.belvodor.lib.utils.network.entity.base.MetaResult
import io.reactivex.Single
import retrofit2.Response

open class BaseRxJava2RemoteWrapper : BaseRemoteWrapper() {

    /**
     * 针对统一结果格式 MetaResult<T>
     * */
    fun <T, D : MetaResult<T>> executeHttp(block: () -> Single<D>): Single<ResponseStatus<T>> {
        return runCatching {
            block()
        }.fold(
            onSuccess = { response ->
                response.map { result ->
                    handleHttpOk(result)
                }
            },
            onFailure = { e ->
                Single.just(handleHttpError<T>(e))
            }
        ) ?: Single.just(ResponseStatus<T>(-1, "", false, ResultSource.NETWORK))
    }


    /**
     * 执行一些非统一格式结果的网络请求
     * */
    fun <T, D : Response<T>> executeSpecialHttp(block: () -> Single<D>): Single<ResponseStatus<T>> {
        // This follows the same flow as executeHttp, but for endpoints whose Response has no
        // MetaResult envelope.
        return runCatching {
            block()
        }.fold(
            onSuccess = { response ->
                response.map { result ->
                    handleHttpOk(result)
                }
            },
            onFailure = { e ->
                Single.just(handleHttpError<T>(e))
            }
        ) ?: Single.just(ResponseStatus<T>(-1, "", false, ResultSource.NETWORK))
    }
}

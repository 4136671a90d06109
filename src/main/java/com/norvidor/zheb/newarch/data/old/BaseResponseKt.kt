@file:JvmName("BaseResponseKt")

package com.norvidor.zheb.newarch.data.old

import com.norvidor.zheb.newarch.mvvm.model.api.MvResult
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * 接口错误处理，用于解析数据过后
 */
suspend fun <T> BaseResponse<T>.doError( // 此处设置错误Block 为回调，且设置可空类型
    errorBlock: (suspend CoroutineScope.(String) -> Unit)? = null
): BaseResponse<T> = coroutineScope {
    // The errorBlock is skipped when msg is null, even on failure.
    if (!isSuccessful) {
        header?.ret_result?.ret_msg?.let {
            errorBlock?.invoke(this, it)
        }
    }
    this@doError
}


/**
 * 处理成功时的
 */
suspend fun <T> BaseResponse<T>.doSuccess( // 此处设置成功Block 为回调，且设置可空类型
    successBlock: (suspend CoroutineScope.(T) -> Unit)? = null
): BaseResponse<T> = coroutineScope {
    if (isSuccessful) {
        // The successBlock is skipped when body is null, even on success.
        body?.let {
            successBlock?.invoke(this, it)
        }
    }
    this@doSuccess
}

/**
 * 数据处理
 */
suspend fun <T> BaseResponse<T>.executeResponse(
    successBlock: (suspend CoroutineScope.() -> Unit)? = null,
    errorBlock: (suspend CoroutineScope.() -> Unit)? = null
): MvResult<out T> = coroutineScope {
    // On failure with no header, the Error is built without a message; on success a null body
    // still yields Success.
    if (isSuccessful) {
        successBlock?.let { it() }
        MvResult.Success(body)
    } else {
        errorBlock?.let { it() }
        MvResult.Error(IOException(header?.ret_result?.ret_msg))
    }
}

package com.norvidor.zheb.newarch.mvvm.model.api

import com.norvidor.base_utils.data.base.BaseResult
import com.norvidor.base_utils.usecase.EXPIRED_LOGIN_INFORMATION
import com.norvidor.zheb.newarch.data.old.BaseResponse
import java.io.IOException

/**
 * Base of the MVVM repositories: unwraps the two response shapes the services answer with
 * (BaseResult of the REST gateway, BaseResponse of the older header/body protocol) into MvResult.
 */
open class BaseRepository {

    /**
     * Runs the request; anything it throws (no network, a parse error, an HTTP error) becomes an
     * Error carrying errorMessage, with the cause attached.
     */
    suspend fun <T> safeApiCall(call: suspend () -> MvResult<T>, errorMessage: String): MvResult<T> {
        return try {
            call()
        } catch (e: Exception) {
            MvResult.Error(IOException(errorMessage, e))
        }
    }

    /**
     * A BaseResult is a success when rc or code is 0; otherwise its message becomes the Error.
     */
    suspend fun <T> executeResponse(response: BaseResult<T>): MvResult<T> {
        return if (response.isSuccess) {
            MvResult.Success(response.data)
        } else {
            MvResult.Error(IOException(response.errorMsg))
        }
    }

    /**
     * The older protocol reports an expired session with ret_code 8: its Error carries the
     * re-login message the view models look for.
     */
    suspend fun <T> executeResponseOld(response: BaseResponse<T>): MvResult<T> {
        return when {
            response.isSuccessful -> MvResult.Success(response.body)
            response.isTokenOverdue -> MvResult.Error(IOException(EXPIRED_LOGIN_INFORMATION))
            else -> MvResult.Error(IOException(response.header?.ret_result?.ret_msg))
        }
    }
}

package com.norvidor.zheb.newarch.mvvm.model.api

/**
 * Result of a repository call: Success carries the unwrapped body (null when the server sent none),
 * Error the exception whose message tells what went wrong.
 */
sealed class MvResult<out T> {

    data class Success<out T>(val data: T?) : MvResult<T>()

    data class Error(val exception: Exception) : MvResult<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
        }
    }
}

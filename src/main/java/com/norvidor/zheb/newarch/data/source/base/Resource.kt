/*
 * Wraps a result in one of five states; only Success carries data and Error an exception.
 */
package com.norvidor.zheb.newarch.data.source.base

sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    class Success<out T>(val data: T) : Resource<T>()
    class Error(val exception: Exception) : Resource<Nothing>()
    object Empty : Resource<Nothing>()

    object TokenIsTired : Resource<Nothing>()
}

/*
 * The shared contract that lets callers read code, message, data and success from any envelope;
 * tokenId defaults to null.
 */
package com.belvodor.lib.utils.network.entity.base

/**
 * 通用接口返回状态，meta
 */
abstract class MetaResult<T> {

    abstract fun getData(): T?

    abstract fun isSuccessful(): Boolean

    abstract fun setData(body: T)

    abstract val code: Int

    abstract val message: String

    open val tokenId: String?
        get() = null
}

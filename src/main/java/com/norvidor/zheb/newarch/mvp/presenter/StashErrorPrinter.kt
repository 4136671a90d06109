/*
 * Handles a failed cache save only by printing the error's stack trace.
 */
package com.norvidor.zheb.newarch.mvp.presenter

/**
 * 缓存异常处理
 *
 */
object StashErrorPrinter : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
    }

}
